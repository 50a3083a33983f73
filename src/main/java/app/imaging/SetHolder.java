/*
 * Wraps a raw Set in a final field, stored as given.
 */
package app.imaging;

import java.util.Set;

public final class SetHolder {
    public final Set set;

    public SetHolder(Set set) {
        this.set = set;
    }
}
