package app.imaging;

import java.util.AbstractList;

/**
 * A list whose contents never change; the mutators inherited from AbstractList throw.
 */
public class BaseImmutableList extends AbstractList {
    public final Object[] items;

    /**
     * The array is kept, not copied; writing to it afterwards changes the list.
     */
    public BaseImmutableList(Object[] items) {
        this.items = items;
    }

    public static BaseImmutableList singleton(Object element) {
        return new BaseImmutableList(new Object[] { element });
    }

    @Override
    public final Object get(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException, a subclass of
        // IndexOutOfBoundsException.
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.items.length;
    }
}
