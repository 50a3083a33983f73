/*
 * Registers a BroadcastForwarder that points back at this host, and keeps the last state passed to
 * updateState.
 */
package app.imaging;

import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a BroadcastForwarder and keeps the state it reports.
 */
public final class ReceiverHost {
    public int state;

    public static void updateState(ReceiverHost host, int state) {
        host.state = state;
    }

    public BroadcastForwarder register(Context context, IntentFilter filter) {
        BroadcastForwarder forwarder = new BroadcastForwarder(this);
        // Not exported, so broadcasts from other apps don't reach the forwarder.
        context.registerReceiver(forwarder, filter, Context.RECEIVER_NOT_EXPORTED);
        return forwarder;
    }
}
