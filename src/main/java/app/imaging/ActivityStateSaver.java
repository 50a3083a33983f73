/*
 * Runs as a remote task on the host's client and, when executed, passes an activity's
 * save-instance-state event to the lifecycle callbacks fetched from that client, along with the
 * state bundle it was built with and the task's own token.
 */
package app.imaging;

import android.app.Activity;

public final class ActivityStateSaver extends RemoteTask {

    public final Activity activity;
    public final StateBundle lifecycle;
    public final SdkHost host;

    public ActivityStateSaver(SdkHost host, Activity activity, StateBundle lifecycle) {
        super(host.client, true);
        this.host = host;
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void execute() {
        Checks.notNull(LifecycleApis.getCallbacks(host.client)).onActivitySaveInstanceState(
                ObjectWrappers.wrap(activity),
                lifecycle,
                this.token);
    }

}
