package app.imaging;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Callback type for Android Binder, which IInterface is the base interface for.
 */
public interface ServiceCallback extends IInterface {
    void onEventFinished(String eventId);

    void onCustomEvent(String eventName, String payload, Bundle extras);
}
