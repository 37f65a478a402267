/*
 * Wraps an ASN.1 sequence made of an object identifier and an optional second element. It parses
 * that sequence in getInstance and writes it back in toASN1Primitive in the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public final class TaggedSequence extends ASN1Object {
    public ASN1Encodable extension;
    public ASN1ObjectIdentifier version;

    public static TaggedSequence getInstance(ASN1Encodable obj) {
        if (obj instanceof TaggedSequence) {
            return (TaggedSequence) obj;
        }
        // Input that is non-null and not already this type is read as a sequence. Element 0 must
        // be an Oid or the cast throws, and elements past index 1 are ignored.
        if (obj != null) {
            ASN1Sequence asn1Sequence = ASN1Sequence.getInstance(obj);
            TaggedSequence taggedSequence = new TaggedSequence();
            taggedSequence.version = (ASN1ObjectIdentifier) asn1Sequence.getObjectAt(0);
            if (asn1Sequence.size() > 1) {
                taggedSequence.extension = asn1Sequence.getObjectAt(1);
            }
            return taggedSequence;
        }
        return null;
    }

    @Override // unnamed.Asn1Object
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector asn1Parser = new ASN1EncodableVector(2);
        asn1Parser.add(version);
        ASN1Encodable asn1Encodable = this.extension;
        // A null extension is left out, so a one-element sequence encodes back to one element.
        if (asn1Encodable != null) {
            asn1Parser.add(asn1Encodable);
        }
        EmptyHeader emptyHeader = new EmptyHeader(asn1Parser);
        emptyHeader.length = -1;
        return emptyHeader;
    }
}
