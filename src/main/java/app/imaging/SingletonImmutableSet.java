/*
 * Immutable set holding exactly one element: size is always 1, membership and the hash code come
 * from that element's equals and hashCode, and iteration, array copying and the list view each
 * yield just that element.
 */
package app.imaging;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class SingletonImmutableSet extends BaseImmutableSet {
    public final transient Object element;

    protected boolean isPartialView() {
        throw new AbstractMethodError();
    }

    public SingletonImmutableSet(Object element) {
        // Calling getClass on a null element throws NullPointerException before anything is
        // stored.
        element.getClass();
        this.element = element;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return new SingleItemIterator(this.element);
    }

    @Override
    public final Iterator iterator() {
        return new SingleItemIterator(this.element);
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // Writes one slot and returns the next free index; for example, offset 3 writes dst[3] and
        // returns 4.
        dst[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final BaseImmutableList asImmutableList() {
        return BaseImmutableList.singleton(this.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final String toString() {
        String elementText = this.element.toString();
        return "[" + elementText + "]";
    }
}
