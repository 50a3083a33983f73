package app.imaging;

/**
 * A media player's host, with the overlay drawn over the playback.
 */
public final class MediaHost {
    /**
     * One overlay per host, made with it; getOverlay always returns that one.
     */
    public final PlaybackOverlay overlay = new PlaybackOverlay();

    public PlaybackOverlay getOverlay() {
        return this.overlay;
    }
}
