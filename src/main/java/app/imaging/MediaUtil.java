/*
 * Audio helper that sizes PCM frames from an AudioFormat encoding constant.
 */
package app.imaging;

import android.media.AudioFormat;

public final class MediaUtil {
    private MediaUtil() {
    }

    /**
     * Bytes in one PCM frame: the encoding's bytes per sample times the channel count.
     */
    public static int computePcmFrameSize(int pcmEncoding, int channelCount) {
        // For example, 16-bit stereo gives 2 × 2 = 4 bytes and 24-bit packed stereo gives 3 × 2 =
        // 6. Float shares the 32-bit case because both use four-byte samples, and any other
        // encoding throws.
        switch (pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return channelCount;
            case AudioFormat.ENCODING_PCM_16BIT:
                return channelCount * 2;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return channelCount * 3;
            case AudioFormat.ENCODING_PCM_32BIT:
            case AudioFormat.ENCODING_PCM_FLOAT:
                return channelCount * 4;
            default:
                throw new IllegalArgumentException("Unknown PCM encoding " + pcmEncoding);
        }
    }
}
