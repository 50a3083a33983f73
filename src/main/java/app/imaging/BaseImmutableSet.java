package app.imaging;

import java.util.AbstractSet;

/**
 * A set whose contents never change; the mutators inherited from AbstractSet throw.
 */
public abstract class BaseImmutableSet extends AbstractSet {
    /**
     * Typed as ReadOnlyIterator so callers can iterate without a way to change the set.
     */
    public abstract ReadOnlyIterator unmodifiableIterator();

    /**
     * Copies the elements into the array from the given index and returns the next free index.
     */
    public abstract int copyIntoArray(Object[] dst, int offset);

    public abstract BaseImmutableList asImmutableList();
}
