package app.imaging;

import android.content.Context;

/**
 * Runs a context's tasks on an executor.
 */
public final class ContextTaskRunner {
    public final Context context;
    public final BackgroundExecutor executor;

    /**
     * Keeps both as given; the executor runs tasks one at a time.
     */
    public ContextTaskRunner(Context context, BackgroundExecutor executor) {
        this.context = context;
        this.executor = executor;
    }
}
