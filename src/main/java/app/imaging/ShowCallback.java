/*
 * Told when an ad appears on screen and again when it is dismissed.
 */
package app.imaging;

public interface ShowCallback {
    void onAdShowed();

    void onAdDismissed();
}
