package app.imaging;

import java.util.ArrayList;

/**
 * A list of values.
 */
public final class ValueList extends ArrayList {
    public static ValueList create() {
        // A raw list, so elements are not type-checked.
        return new ValueList();
    }
}
