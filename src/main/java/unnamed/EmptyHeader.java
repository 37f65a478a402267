/*
 * A DER SEQUENCE built from a vector of elements (BouncyCastle's DERSequence), as the app's copies
 * of the ASN.1 structures build it; length is the encoded contents length, -1 until computed.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public class EmptyHeader extends DERSequence {
    public int length = -1;

    /** The same contents length under the other name the copies use. */
    public int encodedLength = -1;

    public int contentsLength = -1;

    public EmptyHeader(ASN1EncodableVector vector) {
        super(vector);
    }
}
