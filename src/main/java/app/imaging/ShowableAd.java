package app.imaging;

import android.app.Activity;

/**
 * An ad that can be shown over an activity.
 */
public abstract class ShowableAd {
    public abstract AdResponse getResponseInfo();

    /**
     * The callback hears both when the ad shows and when it is dismissed.
     */
    public abstract void show(Activity activity, ShowCallback callback);
}
