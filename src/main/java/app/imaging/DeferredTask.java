/*
 * Runnable that fetches the host's worker, prepares it, then fetches the worker again and hands it
 * the stored payload, so preparation always comes before handling.
 */
package app.imaging;

public final class DeferredTask implements Runnable {
    public final Payload payload;
    public final ServiceHost host;

    @Override
    public final void run() {
        ServiceHost.getWorker(this.host).prepare();
        ServiceHost.getWorker(this.host).handle(this.payload);
    }

    public DeferredTask(ServiceHost host, Payload payload) {
        this.host = host;
        this.payload = payload;
    }
}
