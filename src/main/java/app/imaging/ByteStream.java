package app.imaging;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

/**
 * Collects bytes; its text is their Base64 form.
 */
public final class ByteStream {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    public String toString() {
        // Uses the standard Base64 alphabet with padding, not the URL-safe one.
        return Base64.getEncoder().encodeToString(this.buffer.toByteArray());
    }
}
