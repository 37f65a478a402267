/*
 * Encodes two optional ASN.1 items as a sequence. Item zero is added as tagged field 0 and item
 * one as tagged field 1, each only when it is non-null, so both null gives an empty sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public final class OptionalTaggedSequence extends ASN1Object {
    public ASN1Encodable tagZero;
    public ASN1Encodable tagOne;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        if (tagZero != null) {
            vector.add(new TaggedField(2, 128, 0, tagZero, (byte) 0));
        }
        if (tagOne != null) {
            vector.add(new TaggedField(2, 128, 1, tagOne, (byte) 0));
        }
        EmptyHeader sequence = new EmptyHeader(vector);
        sequence.encodedLength = -1;
        return sequence;
    }
}
