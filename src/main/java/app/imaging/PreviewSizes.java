package app.imaging;

import android.graphics.Point;

public final class PreviewSizes {
    private PreviewSizes() {
    }

    /**
     * Parses a ratio written "x:y", such as "4:5".
     */
    public static Point parse(String ratio) {
        // "4:5" gives (4, 5). Input without a colon throws ArrayIndexOutOfBoundsException, and a
        // non-number throws NumberFormatException.
        String[] parts = ratio.split(":");
        return new Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }
}
