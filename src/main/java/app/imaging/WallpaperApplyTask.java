package app.imaging;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * Sets a wallpaper's image as the device wallpaper on the chosen screens, cropped to the screen's
 * shape when the crop preference is on.
 */
public final class WallpaperApplyTask {
    public enum Target {
        LOCKSCREEN(WallpaperManager.FLAG_LOCK),
        HOMESCREEN(WallpaperManager.FLAG_SYSTEM),
        HOMESCREEN_LOCKSCREEN(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);

        public final int flags;

        Target(int flags) {
            this.flags = flags;
        }
    }

    public final Context context;
    public final Wallpaper wallpaper;
    /**
     * Without a call to to, the wallpaper goes to both screens.
     */
    public Target target = Target.HOMESCREEN_LOCKSCREEN;

    public WallpaperApplyTask(Context context, Wallpaper wallpaper) {
        this.context = context;
        this.wallpaper = wallpaper;
    }

    public WallpaperApplyTask to(Target target) {
        this.target = target;
        return this;
    }

    public void start() {
        // Read once, before loading, so the setting at the time start is called holds even if it
        // changes mid-load.
        boolean crop = Preferences.get(this.context).isWallpaperCrop();
        loadBitmap(this.context, this.wallpaper.getUrl(), resource -> {
            try {
                WallpaperManager.getInstance(context)
                        .setBitmap(crop ? cropToScreen(resource) : resource, null, true, target.flags);
            } catch (IOException e) {
                // A failure is only logged, and the caller is never told.
                Log.e("WallpaperApplyTask", "Could not set the wallpaper", e);
            }
        });
    }

    /**
     * Loads the image at the url, at its own size, and hands it on once loaded. Only the source
     * bytes are cached on disk: Glide's resource cache would store the bitmap recompressed as JPEG.
     */
    public static void loadBitmap(Context context, String url, Consumer<Bitmap> onLoaded) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        onLoaded.accept(resource);
                    }

                    // Nothing to release, since the bitmap is only handed on and never kept here.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * The largest centred part of the bitmap that has the screen's shape.
     */
    public Bitmap cropToScreen(Bitmap bitmap) {
        DisplayMetrics screen = this.context.getResources().getDisplayMetrics();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Longs are used because width times screen height can exceed int. For example, for
        // 4000x3000 on a 1080x2400 screen, 4000*2400 > 3000*1080, so width becomes 3000*1080/2400
        // = 1350.
        if ((long) width * screen.heightPixels > (long) height * screen.widthPixels) {
            width = (int) ((long) height * screen.widthPixels / screen.heightPixels);
        } else {
            height = (int) ((long) width * screen.heightPixels / screen.widthPixels);
        }
        // Centred, so in that example the cut starts at x = (4000-1350)/2 = 1325, y = 0.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                width, height);
    }
}
