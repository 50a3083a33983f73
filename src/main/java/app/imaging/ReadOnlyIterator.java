package app.imaging;

import java.util.Iterator;

/**
 * An iterator that can't remove.
 */
public abstract class ReadOnlyIterator implements Iterator {
    /**
     * Final, so no subclass can turn removal back on.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
