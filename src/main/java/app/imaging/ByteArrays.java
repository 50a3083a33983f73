package app.imaging;

/**
 * Copies ranges between byte arrays.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /**
     * Copies src[start, end) into dst at destOffset. The last two arguments are the default-argument
     * mask and marker and are not read.
     */
    public static byte[] copyInto(byte[] src, byte[] dst, int destOffset, int start, int end, int mask, Object marker) {
        return copy(src, dst, destOffset, start, end);
    }

    public static byte[] copy(byte[] src, byte[] dst, int destOffset, int start, int end) {
        System.arraycopy(src, start, dst, destOffset, end - start);
        return dst;
    }
}
