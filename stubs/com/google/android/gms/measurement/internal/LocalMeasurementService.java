// Stand-in for the measurement service that the measurement SDK reaches in another process. It
// sends nothing anywhere: it keeps the last activity state it is handed, with its token.
package com.google.android.gms.measurement.internal;

import app.imaging.ObjectWrappers;
import app.imaging.StateBundle;

public final class LocalMeasurementService {
    public ObjectWrappers lastActivity;
    public StateBundle lastState;
    public long lastToken;

    public synchronized void onActivitySaveInstanceState(ObjectWrappers activity, StateBundle state, long token) {
        this.lastActivity = activity;
        this.lastState = state;
        this.lastToken = token;
    }
}
