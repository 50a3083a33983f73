/*
 * Reports malformed encoded input as an IOException; invalidUtf8 gives the standard message for
 * the bad UTF-8 case.
 */
package app.imaging;

import java.io.IOException;

/**
 * Thrown when encoded input is malformed.
 */
public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }

    public static ProtoParseException invalidUtf8() {
        return new ProtoParseException("Protocol message had invalid UTF-8.");
    }
}
