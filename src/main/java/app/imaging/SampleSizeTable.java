package app.imaging;

/**
 * Reads sample sizes from an stsz box, either one constant size or one entry per sample.
 */
public final class SampleSizeTable implements SampleSizeReader {

  /** The sample size. If the sample sizes are constant, this is the size. Otherwise it is -1. */
  public final int sampleSize;
  /** The number of samples. */
  public final int sampleCount;

  public final ByteReader buffer;

  public SampleSizeTable(
      SampleTableContext context,
      TrackFormat trackFormat) {
    buffer = context.buffer;
    // The first 12 bytes hold the box header fields; the constant sample size follows them.
    buffer.skipBytes(12);
    int sampleSize = buffer.readUnsignedInt();
    if ("audio/raw".equals(trackFormat.mimeType)) {
      int pcmFrameSize = MediaUtil.computePcmFrameSize(trackFormat.pcmEncoding, trackFormat.channelCount);
      // A zero size means sizes vary per sample, and a size that is not a whole number of PCM
      // frames cannot be right, so both fall back to the frame size.
      if (sampleSize == 0 || sampleSize % pcmFrameSize != 0) {
        // The sample size from the stsz box is inconsistent with the frame size derived from the
        // stsd box. Choose stsd box as source of truth.
        AppLog.error(
            "AtomParsers",
            "Audio sample size mismatch. stsd sample size: "
                + pcmFrameSize
                + ", stsz sample size: "
                + sampleSize);
        sampleSize = pcmFrameSize;
      }
    }
    // Zero from the box means per-sample sizes follow, marked here as -1.
    this.sampleSize = sampleSize == 0 ? -1 : sampleSize;
    // Must be read after the size field, since the buffer is consumed in order.
    sampleCount = buffer.readUnsignedInt();
  }

  @Override
  public final int getSampleSize() {
    return sampleSize;
  }

  // With no constant sample size, each sample's size is read from the table.
  @Override
  public final int resolveSampleSize() {
    // Each call consumes one table entry, so calls must match the sample order and count.
    return sampleSize == -1 ? buffer.readUnsignedInt() : sampleSize;
  }

  @Override
  public final int getSampleCount() {
    return sampleCount;
  }
}
