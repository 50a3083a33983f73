/*
 * Saves a wallpaper's full image to the app's external pictures directory as its name plus ".png".
 * Set it up with prepare and then wallpaper, then call start. start loads the bitmap through
 * WallpaperApplyTask.loadBitmap and, once Glide delivers it, writes a PNG. A failed write is only
 * logged.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a wallpaper's image as a PNG file in the app's pictures folder, named after the wallpaper.
 */
public final class WallpaperDownloader {
    public final Context context;
    public Wallpaper wallpaper;

    public WallpaperDownloader(Context context) {
        this.context = context;
    }

    public static WallpaperDownloader prepare(Context context) {
        return new WallpaperDownloader(context);
    }

    public WallpaperDownloader wallpaper(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        return this;
    }

    /**
     * A wallpaper whose name repeats overwrites the earlier file, since FileOutputStream truncates
     * it.
     */
    public static File target(Context context, Wallpaper wallpaper) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), wallpaper.getName() + ".png");
    }

    public void start() {
        // wallpaper must be set before this point; the file is chosen before loading, so changing
        // wallpaper later does not change the name.
        File destination = target(this.context, this.wallpaper);
        WallpaperApplyTask.loadBitmap(this.context, this.wallpaper.getUrl(), resource -> {
            destination.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(destination)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                resource.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.e("WallpaperDownloader", "Could not save " + destination, e);
            }
        });
    }
}
