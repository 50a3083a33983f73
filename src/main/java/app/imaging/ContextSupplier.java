/*
 * Lazy factory that builds a new ContextTaskRunner on each create call, using the context module's
 * context and the shared default background executor.
 */
package app.imaging;

import android.content.Context;

public final class ContextSupplier implements LazyFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider executorProvider;

    @Override
    public final Object create() {
        // Casts the stored provider to ContextModule, so a provider of any other type fails with
        // ClassCastException.
        Context context = ((ContextModule) this.contextProvider).getContext();
        // The executor comes from SharedExecutors.DEFAULT and is checked for null before the
        // runner is built.
        BackgroundExecutor executor = SharedExecutors.DEFAULT;
        ProviderChecks.notNull(executor);
        return new ContextTaskRunner(context, executor);
    }

    public ContextSupplier(InstanceProvider contextProvider, InstanceProvider executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }
}
