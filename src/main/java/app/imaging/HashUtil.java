/*
 * Static helpers for equality and hashing that accept null, where a null object hashes as 0.
 */
package app.imaging;

public final class HashUtil {
    public static boolean equalsNullable(Object o1, Object o2) {
        return (o1 == null) ? (o2 == null) : o1.equals(o2);
    }

    public static int combineHash(int h1, int h2) {
        // Example: combineHash(1, 5) gives 42.
        return 37 * h1 + h2;
    }

    public static int hashWith(int h1, Object o) {
        int h2 = (o == null) ? 0 : o.hashCode();
        return combineHash(h1, h2);
    }
}
