/*
 * On each playback event, refreshes the host's overlay when one exists; getOverlay is called
 * twice, so both calls must return the same object.
 */
package app.imaging;

public final class PlaybackListener implements PlaybackCallback {
    public final MediaHost host;

    @Override
    public final void onEvent() {
        if (this.host.getOverlay() != null) {
            this.host.getOverlay().refresh();
        }
    }

    public PlaybackListener(MediaHost host) {
        this.host = host;
    }
}
