/*
 * Executor that hands every task to a single-thread ExecutorService, so tasks run one at a time in
 * submission order.
 */
package app.imaging;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on one background daemon thread.
 */
public final class BackgroundExecutor implements Executor {
    public final ExecutorService service = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "background");
        // Daemon threads do not keep the JVM from exiting, so queued tasks may never run.
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public final void execute(Runnable task) {
        this.service.execute(task);
    }
}
