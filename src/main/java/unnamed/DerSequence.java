/*
 * An ASN.1 sequence that encodes its elements under the constructed SEQUENCE tag 48, with
 * constructors that pass zero, one, two or many elements on to Asn1Sequence.
 */
package unnamed;

public final class DerSequence extends Asn1Sequence {
    /**
     * create an empty sequence
     */
    public DerSequence() {
    }

    /**
     * create a sequence containing one object
     */
    public DerSequence(Asn1Encodable obj) {
        super(obj);
    }

    public DerSequence(Asn1Encodable obj1, Asn1Encodable obj2) {
        super(obj1, obj2);
    }

    /**
     * create a sequence containing a vector of objects.
     */
    public DerSequence(Asn1EncodableVector v) {
        super(v);
    }

    public DerSequence(Asn1Encodable[] array) {
        super(array);
    }

    // 48 is the constructed SEQUENCE tag
    @Override
    public void encode(AsnOutput output, boolean withTag)
    {
        output.writeEncoded(withTag, 48, elements);
    }

    @Override
    public int encodedLength(boolean withTag)
    {
        // Sums each element's full tagged length from its primitive form, then adds the length
        // field and, if requested, the tag byte; two elements of 5 bytes each give 12 with the tag.
        // Every element must be an Asn1Encodable.
        int length = 0;
        int count = elements.length;
        for (int i = 0; i < count; ++i)
        {
            length += ((Asn1Encodable)elements[i]).toPrimitive().encodedLength(true);
        }
        return (withTag ? 1 : 0) + lengthFieldSize(length) + length;
    }

    private static int lengthFieldSize(int length)
    {
        int size = 1;
        if (length > 127)
        {
            for (int v = length; v != 0; v >>>= 8)
            {
                ++size;
            }
        }
        return size;
    }
}
