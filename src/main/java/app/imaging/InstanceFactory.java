/*
 * Provider that returns the same non-null object from every get.
 */
package app.imaging;

/**
 * A provider of one given instance.
 */
public final class InstanceFactory implements Provider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Null is rejected through Preconditions.checkNotNull; the constructor itself accepts null.
     */
    public static Provider create(Object instance) {
        return new InstanceFactory(Preconditions.checkNotNull(instance));
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
