package app.imaging;

/**
 * Copies ranges between byte arrays.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /**
     * Copies src[start, end) into dst at destOffset.
     */
    public static byte[] copy(byte[] src, byte[] dst, int destOffset, int start, int end) {
        // Example: start 2, end 5 copies three bytes to dst from destOffset on; dst itself is
        // returned.
        System.arraycopy(src, start, dst, destOffset, end - start);
        return dst;
    }
}
