/*
 * Makes a Provider compute its value at most once and share it, using double-checked locking
 * around a volatile field.
 */
package app.imaging;

/**
 * Caches what its delegate provides: the delegate is called once, however many threads ask.
 */
public final class DoubleCheckFactory implements Provider {
    /**
     * A private sentinel, so that a null from the delegate is cached too and is not taken for "not
     * yet computed".
     */
    private static final Object UNINITIALIZED = new Object();

    public Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckFactory(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(Provider delegate) {
        Preconditions.checkNotNull(delegate);
        // Returns an existing DoubleCheckFactory as it is, so one is never wrapped in another.
        return delegate instanceof DoubleCheckFactory ? delegate : new DoubleCheckFactory(delegate);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.instance = result;
                    // Releasing the delegate lets it be garbage collected; once instance is set,
                    // it is never read again.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
