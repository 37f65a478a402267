/*
 * Encodes two optional ASN.1 items as a sequence. Item zero is added as tagged field 0 and item
 * one as tagged field 1, each only when it is non-null, so both null gives an empty sequence.
 */
package unnamed;

public final class OptionalTaggedSequence extends Asn1Primitive {
    public Asn1Item tagZero;
    public Asn1Item tagOne;

    @Override
    public final Asn1Structure toAsn1Object() {
        Asn1Vector vector = new Asn1Vector(2);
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
