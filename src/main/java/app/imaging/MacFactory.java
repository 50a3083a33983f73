package app.imaging;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Makes a javax.crypto.Mac for an algorithm.
 */
public interface MacFactory {
    /**
     * Provider here is java.security.Provider, not this package's Provider; unknown algorithms
     * throw NoSuchAlgorithmException.
     */
    Object createMac(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
