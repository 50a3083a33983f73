package app.imaging;

/**
 * Gives the sizes of a track's samples.
 */
public interface SampleSizeReader {
    int getSampleSize();

    int resolveSampleSize();

    /**
     * The number of samples in the track.
     */
    int getSampleCount();
}
