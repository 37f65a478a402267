/*
 * Static entry points into BouncyCastle's prime tests (small-factor trial division and
 * Miller-Rabin), under the names the callers use.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.Primes;

public final class PrimalityTester {
    private PrimalityTester() {
    }

    public static boolean isTrivial(BigInteger candidate) {
        return Primes.hasAnySmallFactors(candidate);
    }

    public static boolean probablyPrime(BigInteger candidate, SecureRandom random, int iterations) {
        return Primes.isMRProbablePrime(candidate, random, iterations);
    }
}
