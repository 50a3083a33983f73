package app.imaging;

/**
 * Told when an ad's metadata changes.
 */
public interface AdMetadataCallback {
    /**
     * Carries no data, only the fact that the metadata changed.
     */
    void onMetadataChanged();
}
