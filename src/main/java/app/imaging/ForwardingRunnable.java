/*
 * Runnable whose run only calls TaskHost.runPending on the host it was built with.
 */
package app.imaging;

public final class ForwardingRunnable implements Runnable {
    public final TaskHost host;

    @Override
    public final void run() {
        TaskHost.runPending(this.host);
    }

    public ForwardingRunnable(TaskHost host) {
        this.host = host;
    }
}
