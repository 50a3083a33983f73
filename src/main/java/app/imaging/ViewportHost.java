package app.imaging;

/**
 * Holds the view that viewport changes currently scroll.
 */
public final class ViewportHost {
    /**
     * Public and mutable, so the view being scrolled can be swapped later.
     */
    public ScrollTarget scrollTarget;

    public ViewportHost(ScrollTarget scrollTarget) {
        this.scrollTarget = scrollTarget;
    }

    public ScrollTarget getScrollTarget() {
        return this.scrollTarget;
    }
}
