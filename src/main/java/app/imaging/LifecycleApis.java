package app.imaging;

import com.google.android.gms.measurement.internal.LocalMeasurementService;

public final class LifecycleApis {
    private LifecycleApis() {
    }

    /**
     * The measurement service's lifecycle callbacks that the client reaches.
     */
    public static LocalMeasurementService getCallbacks(MeasurementClient client) {
        // Returns the client's own service object, not a copy; it is never null.
        return client.service;
    }
}
