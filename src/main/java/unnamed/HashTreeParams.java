/*
 * Parameters of a hash-based one-time signature (WOTS+ with Winternitz parameter 16): the digest
 * OID (delegate), the hash length n in bytes (offset) and the number of hash chains (depth):
 * len1 = ceil(8n / 4) message chains plus len2 = floor(log2(len1 * 15) / 4) + 1 checksum chains.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class HashTreeParams {
    public final ASN1ObjectIdentifier delegate;
    public final int offset;
    public final int depth;

    public HashTreeParams(ASN1ObjectIdentifier digest, int n) {
        this.delegate = digest;
        this.offset = n;
        int logW = 4;
        int len1 = (int) Math.ceil((double) (n << 3) / logW);
        int len2 = (31 - Integer.numberOfLeadingZeros(len1 * 15)) / logW + 1;
        this.depth = len1 + len2;
    }
}
