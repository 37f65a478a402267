/*
 * X9.62 elliptic-curve object identifiers from BouncyCastle, under the names the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * Holds the X9.62 OIDs for EC public keys and for ECDSA with SHA-1 through SHA-512. They are taken
 * from BouncyCastle's X9ObjectIdentifiers, so callers can refer to them here.
 */
public final class EcOids {
    private EcOids() {
    }

    public static final ASN1ObjectIdentifier ecPublicKey = X9ObjectIdentifiers.id_ecPublicKey;

    public static final ASN1ObjectIdentifier ecdsaWithSha1 = X9ObjectIdentifiers.ecdsa_with_SHA1;

    public static final ASN1ObjectIdentifier ecdsaWithSha224 = X9ObjectIdentifiers.ecdsa_with_SHA224;

    public static final ASN1ObjectIdentifier ecdsaWithSha256 = X9ObjectIdentifiers.ecdsa_with_SHA256;

    public static final ASN1ObjectIdentifier ecdsaWithSha384 = X9ObjectIdentifiers.ecdsa_with_SHA384;

    public static final ASN1ObjectIdentifier ecdsaWithSha512 = X9ObjectIdentifiers.ecdsa_with_SHA512;

    /**
     * ECDSA_SHA256 is the same constant as ecdsaWithSha256, so an equals check against either name
     * matches the same OID.
     */
    public static final ASN1ObjectIdentifier ECDSA_SHA256 = X9ObjectIdentifiers.ecdsa_with_SHA256;
}
