/*
 * Drives WallpapersActivity end to end under Robolectric with native graphics: the grid of four
 * wallpaper cards, the search filter, tapping a card into CandyBarWallpaperActivity, and the
 * long-press popup that toggles cropping, downloads wallpapers and applies them. Image loading and
 * wallpaper setting finish asynchronously, so checks wait in await, which pumps the main looper
 * between polls. The WallpaperManager shadow records the bitmap each screen received, which the
 * last test reads back.
 */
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
import java.util.function.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersScreenTest {

    /**
     * Polls up to 100 times, idling the main looper and sleeping 30 ms each round, about 3 seconds
     * in all, then fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static WallpapersActivity open() {
        // setup() takes the activity through create, start, resume and visible, so the grid is
        // laid out and has children.
        return Robolectric.buildActivity(WallpapersActivity.class).setup().get();
    }

    private static RecyclerView grid(WallpapersActivity activity) {
        return activity.findViewById(R.id.wallpapers_grid);
    }

    /** Also the app's start under Robolectric: prints the cards and saves target/wallpapers.png. */
    @Test
    public void opensGridOfCards() throws Exception {
        // The preference must be written before the activity opens, because the cards are then
        // expected to have zero elevation.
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
        // Idling 400 ms lets the cross-fade run on, so the second draw captures the thumbnails
        // after it.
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
        // A padded, lower-case query still matches "Ocean Sky", so the filter trims the text and
        // ignores case; clearing the text restores all four.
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
        // The click disables further card clicks until the preview activity is destroyed, which
        // the end of the test checks.
        assertFalse(WallpaperGridAdapter.clickEnabled);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CandyBarWallpaperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("file:///android_asset/wallpapers/forest.png", started.getStringExtra("url"));
        ActivityController<CandyBarWallpaperActivity> preview =
                Robolectric.buildActivity(CandyBarWallpaperActivity.class, started).create();
        Supplier<Bitmap> shown = () -> ((android.graphics.drawable.BitmapDrawable) preview.get().image.getDrawable()).getBitmap();
        Supplier<Float> shape = () -> (float) shown.get().getWidth() / shown.get().getHeight();
        assertEquals(4f / 5, shape.get(), 0.01f); // the card's snapshot meanwhile
        preview.start().resume().visible();
        await(() -> Math.abs(shape.get() - 9f / 16) < 0.01f); // then the full image
        // The full image's corner pixel is compared with a fixed colour value.
        assertEquals(0xFF1E8C46, shown.get().getPixel(0, 0));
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
        shadowOf(Looper.getMainLooper()).idle();
        TextView widest = (TextView) popup.getListView().getChildAt(4); // its title shows whole
        assertTrue(widest.getLayout().getLineWidth(0) <= widest.getWidth() - widest.getTotalPaddingLeft() - widest.getTotalPaddingRight());
        // Item 0 toggles the crop preference and leaves the popup open; item 1 closes it and
        // starts a download whose file appears at WallpaperDownloader.target for that wallpaper.
        popup.performItemClick(0);
        assertTrue(Preferences.get(activity).isWallpaperCrop());
        assertTrue(popup.isShowing());

        popup.performItemClick(1);
        assertFalse(popup.isShowing());
        File saved = WallpaperDownloader.target(activity, activity.adapter.wallpapers.get(0));
        await(saved::exists);

        ShadowWallpaperManager screens = shadowOf(WallpaperManager.getInstance(activity));
        int lock = WallpaperManager.FLAG_LOCK, home = WallpaperManager.FLAG_SYSTEM;
        IntUnaryOperator colour = which -> screens.getBitmap(which) == null ? 0 : screens.getBitmap(which).getPixel(0, 0);
        // Item 2 on card 0 changes only the lock screen, item 3 on card 1 only the home screen,
        // and item 4 on card 2 both; colour gives 0 while a screen has no bitmap.
        int[][] steps = {{0, 2, 0xFFC81E3C, 0}, {1, 3, 0xFFC81E3C, 0xFF1E8C46}, {2, 4, 0xFF1E50C8, 0xFF1E50C8}};
        for (int[] step : steps) { // card, choice, then the lock and home screens' colours
            grid(activity).getChildAt(step[0]).performLongClick();
            ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(step[1]);
            await(() -> colour.applyAsInt(lock) == step[2] && colour.applyAsInt(home) == step[3]);
        }
        var metrics = activity.getResources().getDisplayMetrics();
        Bitmap cropped = screens.getBitmap(lock);
        // With crop turned on earlier, the lock bitmap takes the screen's shape: its width must
        // equal screen width times bitmap height over screen height, within one pixel.
        assertEquals(metrics.widthPixels * cropped.getHeight() / metrics.heightPixels, cropped.getWidth(), 1);
    }
}
