/*
 * Holds fixed int tables and small index constants. Several names share a value (modeNone and zero
 * are both 0, modeOne and one are both 1). final fixes only each array reference, so every caller
 * shares the same array objects and must not write into them.
 */
package app.imaging;

public final class StyleableIds {
    public static final int modeNone = 0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int zero = 0;
    public static final int one = 1;

    public static final int[] colorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968624, 2130969221 };
    public static final int[] fontFamily = new int[] { 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122 };
    public static final int[] fontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969123, 2130969124, 2130969125, 2130969863 };
    public static final int[] fragment = new int[] { 16842755, 16842960, 16842961 };
    public static final int[] fragmentContainerView = new int[] { 16842755, 16842961 };
    public static final int[] gradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] gradientColorItem = new int[] { 16843173, 16844052 };

}
