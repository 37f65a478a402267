/*
 * BouncyCastle's PKCS object identifiers, under the field names the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * Holds only static fields, and the private constructor keeps it from being instantiated.
 */
public final class KeyOids {
    private KeyOids() {
    }

    /**
     * Each field refers to the same object as its PKCSObjectIdentifiers constant, so comparisons
     * against either name match.
     */
    public static final ASN1ObjectIdentifier rsaEncryption = PKCSObjectIdentifiers.rsaEncryption;

    public static final ASN1ObjectIdentifier sha1WithRsa = PKCSObjectIdentifiers.sha1WithRSAEncryption;

    public static final ASN1ObjectIdentifier sha224WithRsa = PKCSObjectIdentifiers.sha224WithRSAEncryption;

    public static final ASN1ObjectIdentifier sha256WithRsa = PKCSObjectIdentifiers.sha256WithRSAEncryption;

    public static final ASN1ObjectIdentifier sha384WithRsa = PKCSObjectIdentifiers.sha384WithRSAEncryption;

    public static final ASN1ObjectIdentifier sha512WithRsa = PKCSObjectIdentifiers.sha512WithRSAEncryption;

    /**
     * The one entry here that is not an RSA signature or key identifier: three-key DES in CBC
     * mode.
     */
    public static final ASN1ObjectIdentifier tripleDesCbc = PKCSObjectIdentifiers.des_EDE3_CBC;
}
