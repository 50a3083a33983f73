package app.imaging;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes text with SHA-256 and keeps the low `bits` bits of its first eight bytes, written
 * big-endian in as many whole bytes as those bits need.
 */
public final class BoundedHasher implements Hasher {
    public final int bits;

    public BoundedHasher(int bits) {
        this.bits = bits;
    }

    @Override
    public final byte[] hash(String text) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Big-endian: the first digest byte ends up most significant.
            value = value << 8 | (digest[i] & 0xFF);
        }
        // At 64 bits or more the whole long is kept; 1L shifted by 64 wraps to 1 and would clear
        // everything.
        if (this.bits < 64) {
            value &= (1L << this.bits) - 1;
        }
        // Example: bits 12 keeps the low 12 bits in two bytes, the first byte's top four bits
        // zero. Above 64, the extra leading bytes are zero.
        byte[] out = new byte[(this.bits + 7) / 8];
        for (int i = out.length - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }
}
