package app.imaging;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Starts an activity with a view shared into it, handing it a snapshot to show meanwhile.
 */
public final class TransitionStarter {
    /** The snapshot handed to the started activity within the process: a bitmap can outgrow a binder transaction. */
    private static Bitmap pendingSnapshot;

    public final AppCompatActivity activity;
    public View sharedView;
    public String sharedName;
    public Bitmap snapshot;

    public TransitionStarter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static TransitionStarter with(AppCompatActivity activity) {
        return new TransitionStarter(activity);
    }

    public TransitionStarter sharedElement(View view, String name) {
        this.sharedView = view;
        this.sharedName = name;
        return this;
    }

    public TransitionStarter snapshot(Bitmap bitmap) {
        this.snapshot = bitmap;
        return this;
    }

    /** The snapshot handed on by the last start, cleared once taken. */
    public static Bitmap takeSnapshot() {
        Bitmap snapshot = pendingSnapshot;
        // Cleared so the static field stops holding the bitmap, and a second take returns null.
        pendingSnapshot = null;
        return snapshot;
    }

    public void start(Intent intent) {
        // Set before starting so the new activity can take it once created. Starting without a
        // snapshot clears any snapshot left from before.
        pendingSnapshot = this.snapshot;
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this.activity, this.sharedView, this.sharedName);
        this.activity.startActivity(intent, options.toBundle());
    }
}
