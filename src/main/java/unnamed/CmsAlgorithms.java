/*
 * CMS content-type object identifiers from BouncyCastle, under the names the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;

public final class CmsAlgorithms {
    private CmsAlgorithms() {
    }

    public static final ASN1ObjectIdentifier signedData = CMSObjectIdentifiers.signedData;

    public static final ASN1ObjectIdentifier envelopedData = CMSObjectIdentifiers.envelopedData;

    public static final ASN1ObjectIdentifier authEnvelopedData = CMSObjectIdentifiers.authEnvelopedData;
}
