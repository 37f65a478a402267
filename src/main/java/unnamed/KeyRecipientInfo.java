/*
 * ASN.1 structure with four fields (version, recipient identifier, key-encryption algorithm,
 * encrypted key), convertible both ways. getInstance reads the fields from a sequence in that
 * order, and toAsn1Object writes them back in the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class KeyRecipientInfo extends ASN1Object {
    public ASN1Integer version;
    public RecipientIdentifier recipientIdentifier;
    public AlgorithmIdentifier keyEncryptionAlgorithm;
    public ASN1OctetString encryptedKey;

    public static KeyRecipientInfo getInstance(ASN1Object obj) {
        // Returns the argument itself when it is already a KeyRecipientInfo, and null for null;
        // anything else is read as a sequence.
        if (obj instanceof KeyRecipientInfo) {
            return (KeyRecipientInfo) obj;
        }
        if (obj != null) {
            ASN1Sequence t = ASN1Sequence.getInstance(obj);
            KeyRecipientInfo info = new KeyRecipientInfo();

            // Sequences with four or more elements are accepted and elements past index 3 are
            // ignored; fewer than four is an error.
            if (t.size() >= 4) {
                info.version = (ASN1Integer) t.getObjectAt(0);

                ASN1Encodable temp = t.getObjectAt(1);

                // Element 1 is normalised to a RecipientIdentifier. Issuer-and-serial values go
                // through the identifier's constructor, a KeyInfo is wrapped in a TaggedField, any
                // other Asn1Value becomes the identifier's value, and any other type is rejected.
                if (temp == null
                        || temp instanceof RecipientIdentifier) {
                    info.recipientIdentifier = (RecipientIdentifier) temp;
                } else {
                    if (temp instanceof IssuerAndSerialNumber) {
                        IssuerAndSerialNumber id = (IssuerAndSerialNumber) temp;
                        info.recipientIdentifier = new RecipientIdentifier(id);
                    } else if (temp instanceof ASN1OctetString) {
                        ASN1OctetString id = (ASN1OctetString) temp;
                        info.recipientIdentifier = new RecipientIdentifier();
                        info.recipientIdentifier.value = new TaggedField(2, 128, 0, id, (byte) 0);
                    } else if (temp instanceof ASN1Primitive) {
                        ASN1Primitive id = (ASN1Primitive) temp;
                        info.recipientIdentifier = new RecipientIdentifier();
                        info.recipientIdentifier.value = id;
                    } else {
                        Failures.throwError("Illegal object in RecipientIdentifier: " + temp.getClass().getName());
                        return null;
                    }
                }

                info.keyEncryptionAlgorithm = AlgorithmIdentifier.getInstance(t.getObjectAt(2));
                // The cast requires element 3 to be a KeyInfo already; unlike element 2, it is not
                // converted.
                info.encryptedKey = (ASN1OctetString) t.getObjectAt(3);
            } else {
                Failures.throwError("expected sequence size of 4");
                return null;
            }

            return info;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Fields are added in the order getInstance reads them, so a parsed instance re-encodes
        // with the same element order.
        ASN1EncodableVector vector = new ASN1EncodableVector(4);
        vector.add(this.version);
        vector.add(this.recipientIdentifier);
        vector.add(this.keyEncryptionAlgorithm);
        vector.add(this.encryptedKey);
        EmptyHeader sequence = new EmptyHeader(vector);
        sequence.contentsLength = -1;
        return sequence;
    }
}
