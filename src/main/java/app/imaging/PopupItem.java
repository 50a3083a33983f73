/*
 * Describes one row of a wallpaper's popup menu: the action it stands for, the title shown,
 * whether it can carry a check mark and whether it is checked now. getWallpaperItems builds the
 * fixed five-row menu in order, crop toggle first, reading the saved crop preference so the toggle
 * opens in its stored state.
 */
package app.imaging;

import android.content.Context;

import com.ronald.magenta.oreo.iconpack.p2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a wallpaper's popup menu.
 */
public final class PopupItem {
    public enum Type {
        WALLPAPER_CROP,
        DOWNLOAD,
        LOCKSCREEN,
        HOMESCREEN,
        HOMESCREEN_LOCKSCREEN
    }

    public final Type type;
    public final String title;
    public final boolean checkable;
    /**
     * The only mutable field; changing it does not redraw a menu that is already showing.
     */
    public boolean checked;

    public PopupItem(Type type, String title, boolean checkable, boolean checked) {
        this.type = type;
        this.title = title;
        this.checkable = checkable;
        this.checked = checked;
    }

    /**
     * The crop toggle, showing the saved preference, then download and the three apply choices.
     */
    public static List<PopupItem> getWallpaperItems(Context context) {
        List<PopupItem> items = new ArrayList<>();
        // Read fresh each time the list is built, and false if the preference was never written.
        items.add(new PopupItem(Type.WALLPAPER_CROP, context.getString(R.string.menu_wallpaper_crop), true,
                Preferences.get(context).isWallpaperCrop()));
        items.add(new PopupItem(Type.DOWNLOAD, context.getString(R.string.menu_download), false, false));
        items.add(new PopupItem(Type.LOCKSCREEN, context.getString(R.string.menu_apply_lockscreen), false, false));
        items.add(new PopupItem(Type.HOMESCREEN, context.getString(R.string.menu_apply_homescreen), false, false));
        items.add(new PopupItem(Type.HOMESCREEN_LOCKSCREEN,
                context.getString(R.string.menu_apply_homescreen_lockscreen), false, false));
        return items;
    }

    public Type getType() {
        return this.type;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
