package app.imaging;

/**
 * The format of a track as its sample description gives it.
 */
public final class TrackFormat {
    public final String mimeType;
    public final int channelCount;
    public final int sampleRate;
    /** An android.media.AudioFormat PCM encoding, for raw audio. */
    public final int pcmEncoding;

    public TrackFormat(String mimeType, int channelCount, int sampleRate, int pcmEncoding) {
        this.mimeType = mimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        // Stored as the sample description gives them, with no range check.
        this.pcmEncoding = pcmEncoding;
    }
}
