/*
 * PKCS #9 attribute object identifiers from BouncyCastle, under the names the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public final class Pkcs9Oids {
    private Pkcs9Oids() {
    }

    public static final ASN1ObjectIdentifier CONTENT_TYPE = PKCSObjectIdentifiers.pkcs_9_at_contentType;
    public static final ASN1ObjectIdentifier SIGNING_TIME = PKCSObjectIdentifiers.pkcs_9_at_signingTime;
    public static final ASN1ObjectIdentifier MESSAGE_DIGEST = PKCSObjectIdentifiers.pkcs_9_at_messageDigest;
}
