/*
 * The process-wide default random source of BouncyCastle's services registrar.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class RandomSource {
    public SecureRandom random() {
        return CryptoServicesRegistrar.getSecureRandom();
    }
}
