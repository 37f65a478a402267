/*
 * BouncyCastle's SHAKE extendable-output digest (SHAKE128 or SHAKE256), under the name the
 * lattice code uses.
 */
package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

public final class ShakeDigest extends SHAKEDigest {
    public ShakeDigest(int bitLength) {
        super(bitLength);
    }
}
