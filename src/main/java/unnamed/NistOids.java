/*
 * BouncyCastle's NIST object identifiers (SHA-2 digests and AES-CBC), under the names the callers
 * use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

/**
 * Each constant points at BouncyCastle's own NISTObjectIdentifiers field, so it compares equal to
 * identifiers parsed elsewhere, since equality compares the dotted identifier.
 */
public final class NistOids {
    private NistOids() {
    }

    public static final ASN1ObjectIdentifier sha224 = NISTObjectIdentifiers.id_sha224;
    public static final ASN1ObjectIdentifier sha256 = NISTObjectIdentifiers.id_sha256;
    public static final ASN1ObjectIdentifier sha384 = NISTObjectIdentifiers.id_sha384;
    public static final ASN1ObjectIdentifier sha512 = NISTObjectIdentifiers.id_sha512;
    /**
     * The three AES-CBC identifiers differ only in key size: 128, 192 and 256 bits.
     */
    public static final ASN1ObjectIdentifier aes128Cbc = NISTObjectIdentifiers.id_aes128_CBC;
    public static final ASN1ObjectIdentifier aes192Cbc = NISTObjectIdentifiers.id_aes192_CBC;
    public static final ASN1ObjectIdentifier aes256Cbc = NISTObjectIdentifiers.id_aes256_CBC;
    /**
     * The upper-case names hold the very same objects as sha256, aes128Cbc and aes256Cbc, so
     * either spelling matches even by reference. SHA-224, SHA-384, SHA-512 and AES-192 have only
     * the lower-case names.
     */
    public static final ASN1ObjectIdentifier SHA256 = NISTObjectIdentifiers.id_sha256;
    public static final ASN1ObjectIdentifier AES128_CBC = NISTObjectIdentifiers.id_aes128_CBC;
    public static final ASN1ObjectIdentifier AES256_CBC = NISTObjectIdentifiers.id_aes256_CBC;
}
