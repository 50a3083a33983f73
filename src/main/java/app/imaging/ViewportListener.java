/*
 * On each viewport change, scrolls the host's scroll target to the top-left corner of the new
 * viewport bounds, passing false as the third argument.
 */
package app.imaging;

import android.graphics.Rect;

public final class ViewportListener implements ViewportCallback {
    public final ViewportHost host;

    public ViewportListener(ViewportHost host) {
        this.host = host;
    }

    @Override
    public final void onViewportChanged(Viewport viewport) {
        ScrollTarget scrollTarget = this.host.getScrollTarget();
        Rect rect = viewport.bounds;
        scrollTarget.scrollTo(rect.left, rect.top, false);
    }
}
