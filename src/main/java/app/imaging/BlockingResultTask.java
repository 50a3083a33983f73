/*
 * Fetches a result from the service host's store for the current account and hands it to a thread
 * waiting on the shared holder's monitor.
 */
package app.imaging;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingResultTask implements Runnable {
    public final ResultService service;
    public final AtomicReference resultHolder;

    public BlockingResultTask(ResultService service, AtomicReference resultHolder) {
        this.service = service;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void run() {
        synchronized (this.resultHolder) {
            try {
                // The cast means service must be a ResultServiceImpl; any other implementation
                // throws ClassCastException here.
                Object result = ((ResultServiceImpl) this.service).host.getStore().fetch(((ResultServiceImpl) this.service).host.getAccount().getId(), FetchMode.DEFAULT);
                this.resultHolder.set(result);
            } finally {
                // Runs even if the fetch throws, so the waiting thread still wakes; the holder is
                // then not set by this task.
                this.resultHolder.notify();
            }
        }
    }
}
