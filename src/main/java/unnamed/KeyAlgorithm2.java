/*
 * What the verifying and key-deriving holder offers: the order of its key's group, and a key
 * derived from a passphrase for a symmetric algorithm and S2K specifier. ONE and
 * MAX_COFACTOR_BOUND (8) are the bounds the ECDSA check uses.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.bcpg.S2K;
import org.bouncycastle.openpgp.PGPException;

public interface KeyAlgorithm2 {
    BigInteger ONE = BigInteger.ONE;
    BigInteger MAX_COFACTOR_BOUND = BigInteger.valueOf(8L);

    BigInteger getCurveOrder();

    byte[] encodeKey(int keyAlgorithm, S2K s2k) throws PGPException;
}
