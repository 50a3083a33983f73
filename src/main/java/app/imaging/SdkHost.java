/*
 * Listens to activity lifecycle callbacks but acts only when an activity saves its state: it wraps
 * the outgoing bundle and hands an ActivityStateSaver, built with this host and the activity, to
 * the client to run. Every other callback is left empty.
 */
package app.imaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the activities for a measurement client: when one saves its state, the client runs an
 * ActivityStateSaver for it.
 */
public final class SdkHost implements Application.ActivityLifecycleCallbacks {
    public final MeasurementClient client;

    public SdkHost(MeasurementClient client) {
        this.client = client;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The Bundle is wrapped, not copied, so the saver works on the very bundle the system
        // passed in for saving.
        this.client.run(new ActivityStateSaver(this, activity, new StateBundle(outState)));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
