package app.imaging;

import java.util.List;

/**
 * A single shared instance. Every get() returns the result of ValueList.create().
 */
public final class SingletonSupplier implements ValueSource {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    @Override
    public final Object get() {
        List providers = ProviderLists.DEFAULTS;
        return ValueList.create();
    }
}
