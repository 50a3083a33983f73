/*
 * Provides one fixed set: provide and get both return the instance passed to the constructor.
 */
package app.imaging;

import java.util.Set;

/**
 * Provides a set.
 */
public final class SetProvider implements InstanceProvider {
    public final Set set;

    public SetProvider(Set set) {
        this.set = set;
    }

    public Set get() {
        return this.set;
    }

    @Override
    public final Object provide() {
        return get();
    }
}
