/*
 * A cursor over a byte array. position starts at zero, and each read or skip moves it forward.
 */
package app.imaging;

/**
 * Reads big-endian values from a byte array, in order.
 */
public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public final void skipBytes(int count) {
        this.position += count;
    }

    public final int readUnsignedInt() {
        // Joins four bytes, most significant first. For example, 00 00 01 02 gives 258. No bounds
        // check is made, so reading past the end throws ArrayIndexOutOfBoundsException.
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        this.position += 4;
        return value;
    }
}
