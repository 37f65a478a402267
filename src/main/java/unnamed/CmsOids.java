/*
 * CMS content-type object identifiers from BouncyCastle, under the names the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;

public final class CmsOids {
    private CmsOids() {
    }

    public static final ASN1ObjectIdentifier DATA = CMSObjectIdentifiers.data;
    public static final ASN1ObjectIdentifier SIGNED_DATA = CMSObjectIdentifiers.signedData;
    public static final ASN1ObjectIdentifier ENVELOPED_DATA = CMSObjectIdentifiers.envelopedData;
}
