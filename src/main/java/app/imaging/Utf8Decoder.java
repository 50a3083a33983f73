/*
 * Static checks and decoders for UTF-8 byte sequences. Each decoder writes its UTF-16 result into
 * the caller's char array and throws invalidUtf8 on malformed input.
 */
package app.imaging;

public final class Utf8Decoder {

    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    public static boolean isNotTrailingByte(byte b) {
        return b > -65;
    }

    public static void decodeTwoByte(byte b1, byte b2, char[] resultArr, int resultPos) throws ProtoParseException {
        // -62 is 0xC2, so the overlong leads 0xC0 and 0xC1 are rejected; for example, C3 A9 gives
        // (3<<6)|41 = 233, which is U+00E9.
        if (b1 >= -62 && !isNotTrailingByte(b2)) {
            resultArr[resultPos] = (char) (((b1 & 31) << 6) | (b2 & 63));
            return;
        }
        throw ProtoParseException.invalidUtf8();
    }

    public static void decodeThreeByte(byte b1, byte b2, byte b3, char[] resultArr, int resultPos) throws ProtoParseException {
        // After 0xE0, the second byte must be at least 0xA0, which excludes overlong forms; after
        // 0xED, it must be below 0xA0, which excludes surrogate code points.
        if (!isNotTrailingByte(b2) && ((b1 != -32 || b2 >= -96) && ((b1 != -19 || b2 < -96) && !isNotTrailingByte(b3)))) {
            resultArr[resultPos] = (char) ((b3 & 63) | (((b1 & 15) << 12) | ((b2 & 63) << 6)));
            return;
        }
        throw ProtoParseException.invalidUtf8();
    }

    public static void decodeFourByte(byte b1, byte b2, byte b3, byte b4, char[] resultArr, int resultPos) throws ProtoParseException {
        // Rejects F0 followed by a byte below 0x90, which is overlong, and F4 followed by 0x90 or
        // more, which lies past U+10FFFF: F0 8F gives -1>>30 = -1, and F4 90 gives 2^30>>30 = 1.
        if (!isNotTrailingByte(b2)
                && (((b1 << 28) + (b2 + 112)) >> 30) == 0
                && !isNotTrailingByte(b3)
                && !isNotTrailingByte(b4)) {
            int codePoint = ((b1 & 7) << 18) | ((b2 & 63) << 12) | ((b3 & 63) << 6) | (b4 & 63);
            // Writes two slots, so resultPos + 1 must be in range; for U+1F600, 125 + 55232 gives
            // 0xD83D, and 512 + 0xDC00 gives 0xDE00.
            resultArr[resultPos] = (char) ((codePoint >>> 10) + 55232);
            resultArr[resultPos + 1] = (char) ((codePoint & 1023) + Character.MIN_LOW_SURROGATE);
            return;
        }
        throw ProtoParseException.invalidUtf8();
    }
}
