package app.imaging;

import android.os.Bundle;

/**
 * Carries the state an activity saves.
 */
public final class StateBundle {
    /**
     * The bundle the activity saves, held by reference.
     */
    public final Bundle state;

    public StateBundle(Bundle state) {
        this.state = state;
    }
}
