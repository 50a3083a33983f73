/*
 * A long value backed by one SharedPreferences key, read lazily and then cached. getValue reads
 * storage once, on its first call, and returns the cached value after that. setValue writes with
 * apply and updates the cache at once. The key must be non-empty, as the constructor checks.
 */
package app.imaging;

import android.content.SharedPreferences;

public final class PersistentLong {
    public final String key;
    public final long defaultValue;
    public final PreferenceStore preferences;
    public boolean loaded;
    public long value;


    public final void setValue(long newValue) {
        SharedPreferences.Editor editor = this.preferences.getPreferences().edit();
        editor.putLong(this.key, newValue);
        editor.apply();
        // loaded is not set here, so a later first getValue still reads storage; because apply
        // updates the in-memory preferences at once, that read returns newValue.
        this.value = newValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public PersistentLong(PreferenceStore store, String key, long defaultValue) {
        this.preferences = store;
        Checks.notEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
