/*
 * Broadcast receiver that ignores the context and intent it receives and, on every broadcast,
 * moves its host to state 3 through ReceiverHost.updateState.
 */
package app.imaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BroadcastForwarder extends BroadcastReceiver {
    public final ReceiverHost host;

    public BroadcastForwarder(ReceiverHost host) {
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ReceiverHost.updateState(this.host, 3);
    }
}
