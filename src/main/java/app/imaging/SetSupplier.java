/*
 * Lazy factory that wraps its provider's set in a new SetHolder on every create; the provider must
 * be a SetProvider, or the cast fails.
 */
package app.imaging;

import java.util.Set;

public final class SetSupplier implements LazyFactory {
    public final InstanceProvider setProvider;

    @Override
    public final SetHolder create() {
        return new SetHolder((Set) ((SetProvider) this.setProvider).get());
    }

    public SetSupplier(InstanceProvider setProvider) {
        this.setProvider = setProvider;
    }
}
