/*
 * BouncyCastle's SHA-1 digest, under the name the callers use.
 */
package unnamed;

import org.bouncycastle.crypto.digests.SHA1Digest;

public final class Sha1Digest extends SHA1Digest {
    public Sha1Digest() {
        super();
    }
}
