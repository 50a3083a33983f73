/*
 * One shared, stateless instance whose get returns a new ValueList.create() result on every call.
 */
package app.imaging;

public final class SingletonSupplier implements ValueSource {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    @Override
    public final Object get() {
        return ValueList.create();
    }
}
