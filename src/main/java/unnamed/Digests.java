/*
 * BouncyCastle digests picked by algorithm OID, for the hash-based signature parameters.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * Maps a hash algorithm OID to a new BouncyCastle Digest by checking four NIST identifiers in
 * turn. The first match wins, and any other OID throws IllegalArgumentException.
 */
public final class Digests {
    private Digests() {
    }

    /**
     * Each call builds a new instance, so callers never share digest state. A null oid throws
     * NullPointerException at the first equals call.
     */
    public static Digest forOid(ASN1ObjectIdentifier oid) {
        if (oid.equals(NISTObjectIdentifiers.id_sha256)) {
            return new SHA256Digest();
        }
        if (oid.equals(NISTObjectIdentifiers.id_sha512)) {
            return new SHA512Digest();
        }
        if (oid.equals(NISTObjectIdentifiers.id_shake128)) {
            return new SHAKEDigest(128);
        }
        if (oid.equals(NISTObjectIdentifiers.id_shake256)) {
            return new SHAKEDigest(256);
        }
        throw new IllegalArgumentException("unrecognized digest OID: " + oid);
    }
}
