/*
 * Static entry point into BouncyCastle's default SecureRandom, under the name the callers use.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class RandomSources {
    private RandomSources() {
    }

    public static SecureRandom defaultRandom() {
        return CryptoServicesRegistrar.getSecureRandom();
    }
}
