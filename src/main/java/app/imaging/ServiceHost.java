/*
 * Wraps each payload in a DeferredTask with this host and hands it to the executor. The one
 * PayloadWorker lives as long as the host and is reached through getWorker.
 */
package app.imaging;

import java.util.concurrent.Executor;

/**
 * Posts payloads to its worker through an executor.
 */
public final class ServiceHost {
    public final PayloadWorker worker = new PayloadWorker();
    public final Executor executor;

    public ServiceHost(Executor executor) {
        this.executor = executor;
    }

    public static PayloadWorker getWorker(ServiceHost host) {
        return host.worker;
    }

    public void post(Payload payload) {
        this.executor.execute(new DeferredTask(this, payload));
    }
}
