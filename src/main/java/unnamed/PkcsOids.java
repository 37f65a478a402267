/*
 * BouncyCastle's PKCS object identifiers used for S/MIME signing and encryption.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public final class PkcsOids {
    private PkcsOids() {
    }

    public static final ASN1ObjectIdentifier SMIME_CAPABILITIES = PKCSObjectIdentifiers.pkcs_9_at_smimeCapabilities;
    public static final ASN1ObjectIdentifier RSA_ENCRYPTION = PKCSObjectIdentifiers.rsaEncryption;
}
