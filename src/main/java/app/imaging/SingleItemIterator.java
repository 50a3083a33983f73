/*
 * Iterates over exactly one element, which may be null. The done flag flips on the first next,
 * after which hasNext is false and next throws NoSuchElementException.
 */
package app.imaging;

import java.util.NoSuchElementException;

/**
 * Yields one element once.
 */
public final class SingleItemIterator extends ReadOnlyIterator {
    public final Object element;
    public boolean done;

    public SingleItemIterator(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        return this.element;
    }
}
