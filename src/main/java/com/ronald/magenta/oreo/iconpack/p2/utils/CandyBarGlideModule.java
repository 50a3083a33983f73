package com.ronald.magenta.oreo.iconpack.p2.utils;

import android.app.Activity;
import android.content.Context;

/**
 * When Glide may load for a context.
 */
public final class CandyBarGlideModule {
    /**
     * Static methods only; never instantiated.
     */
    private CandyBarGlideModule() {
    }

    /**
     * False for an activity that is finishing or destroyed, where a load could not be shown.
     */
    public static boolean canLoad(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any other context, such as the application, may always load.
        return true;
    }
}
