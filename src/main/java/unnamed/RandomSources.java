/*
 * Static entry point into BouncyCastle's default SecureRandom, under the name the callers use.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class RandomSources {
    private RandomSources() {
    }

    /** Makes sure BouncyCastle's services registrar (constraints, default random) is set up. */
    public static void init() {
        CryptoServicesRegistrar.getServicesConstraints();
    }

    public static SecureRandom defaultRandom() {
        return CryptoServicesRegistrar.getSecureRandom();
    }

    public static final RandomSource GLOBAL = new RandomSource();

    /** The service settings key generations check before they draw random values. */
    public static final AtomicReference CURRENT = new AtomicReference(new RandomSettings());

    /** Takes a fresh snapshot of the service settings after a key generation. */
    public static void clearLocal() {
        CURRENT.set(new RandomSettings());
    }
}
