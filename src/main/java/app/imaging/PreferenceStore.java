/*
 * Opens the SharedPreferences file of the given name in private mode, so only this app reads it,
 * and exposes it as is.
 */
package app.imaging;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of the app.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return this.preferences;
    }
}
