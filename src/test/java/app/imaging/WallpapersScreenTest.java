package app.imaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ronald.magenta.oreo.iconpack.p2.R;
import com.ronald.magenta.oreo.iconpack.p2.activities.CandyBarWallpaperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowListPopupWindow;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersScreenTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static WallpapersActivity open() {
        return Robolectric.buildActivity(WallpapersActivity.class).setup().get();
    }

    private static RecyclerView grid(WallpapersActivity activity) {
        return activity.findViewById(R.id.wallpapers_grid);
    }

    /** Also the app's start under Robolectric: prints the cards and saves target/wallpapers.png. */
    @Test
    public void opensGridOfCards() throws Exception {
        Preferences.get(org.robolectric.RuntimeEnvironment.getApplication()).preferences.edit()
                .putBoolean(Preferences.KEY_CARD_SHADOW, false).commit();
        WallpapersActivity activity = open();
        RecyclerView grid = grid(activity);
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            ImageView image = card.findViewById(R.id.image);
            await(() -> image.getDrawable() != null);
            System.out.println("card " + i + ": " + ((TextView) card.findViewById(R.id.name)).getText() + " by "
                    + ((TextView) card.findViewById(R.id.author)).getText());
            assertEquals(0f, ((MaterialCardView) card).getCardElevation(), 0f);
        }
        assertEquals("Crimson Dusk", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot)); // the first draw starts the thumbnails' cross-fade
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        window.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/wallpapers.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void searchFiltersByNameAndClearingShowsAll() {
        WallpapersActivity activity = open();
        EditText search = activity.findViewById(R.id.search);
        search.setText("  sky ");
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Ocean Sky", activity.adapter.wallpapers.get(0).getName());
        search.setText("");
        assertEquals(4, activity.adapter.getItemCount());
    }

    @Test
    public void tapOpensPreviewOfThatWallpaper() throws Exception {
        WallpapersActivity activity = open();
        grid(activity).getChildAt(1).performClick();
        assertFalse(WallpaperGridAdapter.clickEnabled);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CandyBarWallpaperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("file:///android_asset/wallpapers/forest.png", started.getStringExtra("url"));
        ActivityController<CandyBarWallpaperActivity> preview =
                Robolectric.buildActivity(CandyBarWallpaperActivity.class, started).setup();
        await(() -> preview.get().image.getDrawable() != null);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) preview.get().image.getDrawable()).getBitmap();
        assertEquals(0xFF1E8C46, shown.getPixel(0, 0));
        preview.pause().stop().destroy();
        assertTrue(WallpaperGridAdapter.clickEnabled);
    }

    @Test
    public void longPressPopupTogglesCropDownloadsAndApplies() throws Exception {
        WallpapersActivity activity = open();
        View card = grid(activity).getChildAt(0);
        assertTrue(card.performLongClick());
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        popup.performItemClick(0);
        assertTrue(Preferences.get(activity).isWallpaperCrop());
        assertTrue(popup.isShowing());

        popup.performItemClick(1);
        assertFalse(popup.isShowing());
        File saved = WallpaperDownloader.target(activity, activity.adapter.wallpapers.get(0));
        await(saved::exists);

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        for (int which = 2; which <= 4; which++) {
            card.performLongClick();
            ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(which);
        }
        await(() -> manager.getWallpaperFile(WallpaperManager.FLAG_LOCK) != null
                && manager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap lock = BitmapFactory.decodeFileDescriptor(
                manager.getWallpaperFile(WallpaperManager.FLAG_LOCK).getFileDescriptor());
        assertEquals(screenWidth * lock.getHeight() / screenHeight, lock.getWidth(), 1);
        assertEquals(0xFFC81E3C, lock.getPixel(0, 0));
    }
}
