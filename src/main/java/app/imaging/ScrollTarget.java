package app.imaging;

import android.view.View;

/**
 * Scrolls a view.
 */
public final class ScrollTarget {
    public final View view;

    public ScrollTarget(View view) {
        this.view = view;
    }

    /**
     * Moves the view's scroll position to (x, y); animate is not used by this view.
     */
    public void scrollTo(int x, int y, boolean animate) {
        // x and y are absolute positions, not offsets, and the move is immediate.
        this.view.scrollTo(x, y);
    }
}
