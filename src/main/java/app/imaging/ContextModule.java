/*
 * Supplies the Context it was built with, typed through getContext and untyped through
 * InstanceProvider.
 */
package app.imaging;

import android.content.Context;

/**
 * Provides the context it is made with.
 */
public final class ContextModule implements InstanceProvider {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Returns the same object that getContext returns.
     */
    @Override
    public final Object provide() {
        return this.context;
    }
}
