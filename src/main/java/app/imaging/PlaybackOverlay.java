package app.imaging;

/**
 * Controls drawn over the playback; counts the refreshes that playback events ask for.
 */
public final class PlaybackOverlay {
    public int refreshCount;

    public void refresh() {
        // Counts every refresh asked for; nothing here resets the count.
        this.refreshCount++;
    }
}
