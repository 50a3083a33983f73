/*
 * Creates a javax.crypto.Mac for the named algorithm, using the given provider when one is
 * supplied and the default provider lookup when it is null.
 */
package app.imaging;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

public final class MacProviderFactory implements MacFactory {

    @Override
    public final Object createMac(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }
}
