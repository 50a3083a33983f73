package app.imaging;

import android.app.Application;

import com.google.android.gms.measurement.internal.LocalMeasurementService;

import java.util.concurrent.Executor;

/**
 * The app's measurement client: it follows the activities' lifecycle through an SdkHost and runs
 * its tasks on its executor against the measurement service.
 */
public final class MeasurementClient {
    public final LocalMeasurementService service = new LocalMeasurementService();
    public final Executor executor;

    public MeasurementClient(Application application, Executor executor) {
        this.executor = executor;
        // Registered in the constructor, so lifecycle callbacks start as soon as the client
        // exists; the SdkHost holds this client.
        application.registerActivityLifecycleCallbacks(new SdkHost(this));
    }

    public void run(RemoteTask task) {
        // Tasks run on whatever thread the given executor uses, not the caller's.
        this.executor.execute(task);
    }
}
