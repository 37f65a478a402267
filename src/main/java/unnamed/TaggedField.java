/*
 * A DER tagged object (BouncyCastle's DERTaggedObject) as the app's copies of the ASN.1 structures
 * build it: explicitness (1 explicit, 2 implicit), tag class, tag number, the object and the
 * compiler's unused kind byte.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERTaggedObject;

public class TaggedField extends DERTaggedObject {
    public TaggedField(int explicitness, int tagClass, int tagNo, ASN1Encodable object, byte kind) {
        super(explicitness == 1, tagClass, tagNo, object);
    }
}
