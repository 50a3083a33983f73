/*
 * Holds one compile-time int constant; callers inline its value, so changing it requires
 * recompiling them.
 */
package app.imaging;

public final class StyleIds {
    public static final int styleTheme = 2131951718;
}
