/*
 * Receives a Viewport, the visible part of a page, on each change.
 */
package app.imaging;

public interface ViewportCallback {
    void onViewportChanged(Viewport viewport);
}
