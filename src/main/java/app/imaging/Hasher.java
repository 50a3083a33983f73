/*
 * Turns text into bytes; BoundedHasher implements it with a truncated SHA-256.
 */
package app.imaging;

public interface Hasher {
    byte[] hash(String text);
}
