/*
 * A CMS RecipientIdentifier (BouncyCastle's asn1.cms.RecipientIdentifier) as the app's copy of
 * KeyTransRecipientInfo builds it: the choice's value is the issuer and serial number, or the
 * [0]-tagged subject key identifier.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;

public class RecipientIdentifier extends ASN1Object {
    public ASN1Encodable value;

    public RecipientIdentifier() {
    }

    public RecipientIdentifier(IssuerAndSerialNumber id) {
        this.value = id;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return value.toASN1Primitive();
    }
}
