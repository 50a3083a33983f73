/*
 * Queues tasks in a deque guarded by its own lock and submits one ForwardingRunnable to the
 * executor for each task queued. runPending drains the deque until it is empty.
 */
package app.imaging;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Queues tasks and runs them on its executor.
 */
public final class TaskHost {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public final Executor executor;

    public TaskHost(Executor executor) {
        this.executor = executor;
    }

    public void queue(Runnable task) {
        synchronized (this.pending) {
            this.pending.add(task);
        }
        this.executor.execute(new ForwardingRunnable(this));
    }

    /**
     * Runs every task queued so far.
     */
    public static void runPending(TaskHost host) {
        while (true) {
            Runnable task;
            synchronized (host.pending) {
                task = host.pending.poll();
            }
            if (task == null) {
                return;
            }
            // The task runs outside the lock, so it can queue more work without blocking, and this
            // loop then drains that work too.
            task.run();
        }
    }
}
