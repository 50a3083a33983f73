package app.imaging;

import android.graphics.Rect;

/**
 * The visible part of a page.
 */
public final class Viewport {
    public final Rect bounds;

    public Viewport(Rect bounds) {
        // The Rect is held, not copied, so changing it changes this viewport.
        this.bounds = bounds;
    }
}
