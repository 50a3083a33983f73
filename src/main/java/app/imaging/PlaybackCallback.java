/*
 * Single-method callback for playback events, taking no arguments.
 */
package app.imaging;

public interface PlaybackCallback {
    void onEvent();
}
