/*
 * Produces the per-signature secret k of a DSA/ECDSA signature. It is BouncyCastle's
 * DSAKCalculator under other member names, so an implementation can be handed to the real
 * signers (ECDSASigner, DSASigner) as is.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.signers.DSAKCalculator;

public interface NonceGenerator extends DSAKCalculator {
    /** Whether k is derived from the key and message alone (RFC 6979) rather than drawn at random. */
    boolean isSupported();

    void initRandom(BigInteger n, SecureRandom random);

    void initSeed(BigInteger n, BigInteger d, byte[] message);

    BigInteger nextBigInteger();

    @Override
    default boolean isDeterministic() {
        return isSupported();
    }

    @Override
    default void init(BigInteger n, SecureRandom random) {
        initRandom(n, random);
    }

    @Override
    default void init(BigInteger n, BigInteger d, byte[] message) {
        initSeed(n, d, message);
    }

    @Override
    default BigInteger nextK() {
        return nextBigInteger();
    }
}
