package app.imaging;

/**
 * The box being parsed from a sample table.
 */
public final class SampleTableContext {
    /**
     * The reader as given, not a copy, so it is shared with whoever passed it in.
     */
    public final ByteReader buffer;

    public SampleTableContext(ByteReader buffer) {
        this.buffer = buffer;
    }
}
