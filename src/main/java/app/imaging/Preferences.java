/*
 * Reads and writes two boolean settings in the private file named "preferences"; get builds a new
 * wrapper on each call rather than keeping one.
 */
package app.imaging;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings.
 */
public final class Preferences {
    public static final String KEY_CARD_SHADOW = "card_shadow";
    public static final String KEY_WALLPAPER_CROP = "wallpaper_crop";

    public final SharedPreferences preferences;

    public Preferences(Context context) {
        this.preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static Preferences get(Context context) {
        return new Preferences(context);
    }

    public boolean isCardShadowEnabled() {
        // Card shadows are on until the key is written.
        return this.preferences.getBoolean(KEY_CARD_SHADOW, true);
    }

    public boolean isWallpaperCrop() {
        return this.preferences.getBoolean(KEY_WALLPAPER_CROP, false);
    }

    public void setWallpaperCrop(boolean crop) {
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no result.
        this.preferences.edit().putBoolean(KEY_WALLPAPER_CROP, crop).apply();
    }
}
