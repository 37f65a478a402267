/*
 * Wraps an ASN.1 sequence made of an object identifier and an optional second element. It parses
 * that sequence in getInstance and writes it back in toASN1Primitive in the same order.
 */
package unnamed;

public final class TaggedSequence extends Asn1Object {
    public Asn1Encodable extension;
    public Oid version;

    public static TaggedSequence getInstance(Asn1Encodable obj) {
        if (obj instanceof TaggedSequence) {
            return (TaggedSequence) obj;
        }
        // Input that is non-null and not already this type is read as a sequence. Element 0 must
        // be an Oid or the cast throws, and elements past index 1 are ignored.
        if (obj != null) {
            Asn1Sequence asn1Sequence = Asn1Sequence.getInstance(obj);
            TaggedSequence taggedSequence = new TaggedSequence();
            taggedSequence.version = (Oid) asn1Sequence.getObjectAt(0);
            if (asn1Sequence.size() > 1) {
                taggedSequence.extension = asn1Sequence.getObjectAt(1);
            }
            return taggedSequence;
        }
        return null;
    }

    @Override // unnamed.Asn1Object
    public final Asn1Primitive toASN1Primitive() {
        Asn1Parser asn1Parser = new Asn1Parser(2);
        asn1Parser.add(version);
        Asn1Encodable asn1Encodable = this.extension;
        // A null extension is left out, so a one-element sequence encodes back to one element.
        if (asn1Encodable != null) {
            asn1Parser.add(asn1Encodable);
        }
        EmptyHeader emptyHeader = new EmptyHeader(asn1Parser);
        emptyHeader.length = -1;
        return emptyHeader;
    }
}
