package app.imaging;

/**
 * Decodes the frames of an image.
 */
public interface FrameDecoder {
}
