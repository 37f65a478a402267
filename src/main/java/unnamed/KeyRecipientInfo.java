/*
 * ASN.1 structure with four fields (version, recipient identifier, key-encryption algorithm,
 * encrypted key), convertible both ways. getInstance reads the fields from a sequence in that
 * order, and toAsn1Object writes them back in the same order.
 */
package unnamed;

public final class KeyRecipientInfo extends Asn1Primitive {
    public AlgorithmName version;
    public RecipientIdentifier recipientIdentifier;
    public OctetWrapper keyEncryptionAlgorithm;
    public KeyInfo encryptedKey;

    public static KeyRecipientInfo getInstance(Asn1Primitive obj) {
        // Returns the argument itself when it is already a KeyRecipientInfo, and null for null;
        // anything else is read as a sequence.
        if (obj instanceof KeyRecipientInfo) {
            return (KeyRecipientInfo) obj;
        }
        if (obj != null) {
            Asn1Sequence t = Asn1Sequence.getInstance(obj);
            KeyRecipientInfo info = new KeyRecipientInfo();

            // Sequences with four or more elements are accepted and elements past index 3 are
            // ignored; fewer than four is an error.
            if (t.size() >= 4) {
                info.version = (AlgorithmName) t.getObjectAt(0);

                Asn1Encodable temp = t.getObjectAt(1);

                // Element 1 is normalised to a RecipientIdentifier. Issuer-and-serial values go
                // through the identifier's constructor, a KeyInfo is wrapped in a TaggedField, any
                // other Asn1Value becomes the identifier's value, and any other type is rejected.
                if (temp == null
                        || temp instanceof RecipientIdentifier) {
                    info.recipientIdentifier = (RecipientIdentifier) temp;
                } else {
                    if (temp instanceof IssuerSerialNumber) {
                        IssuerSerialNumber id = (IssuerSerialNumber) temp;
                        info.recipientIdentifier = new RecipientIdentifier(id);
                    } else if (temp instanceof KeyInfo) {
                        KeyInfo id = (KeyInfo) temp;
                        info.recipientIdentifier = new RecipientIdentifier();
                        info.recipientIdentifier.value = new TaggedField(2, 128, 0, id, (byte) 0);
                    } else if (temp instanceof Asn1Value) {
                        Asn1Value id = (Asn1Value) temp;
                        info.recipientIdentifier = new RecipientIdentifier();
                        info.recipientIdentifier.value = id;
                    } else {
                        Failures.throwError("Illegal object in RecipientIdentifier: " + temp.getClass().getName());
                        return null;
                    }
                }

                info.keyEncryptionAlgorithm = OctetWrapper.getInstance(t.getObjectAt(2));
                // The cast requires element 3 to be a KeyInfo already; unlike element 2, it is not
                // converted.
                info.encryptedKey = (KeyInfo) t.getObjectAt(3);
            } else {
                Failures.throwError("expected sequence size of 4");
                return null;
            }

            return info;
        }
        return null;
    }

    @Override
    public final Asn1Value toAsn1Object() {
        // Fields are added in the order getInstance reads them, so a parsed instance re-encodes
        // with the same element order.
        Asn1Parser vector = new Asn1Parser(4);
        vector.add(this.version);
        vector.add(this.recipientIdentifier);
        vector.add(this.keyEncryptionAlgorithm);
        vector.add(this.encryptedKey);
        EmptyHeader sequence = new EmptyHeader(vector);
        sequence.contentsLength = -1;
        return sequence;
    }
}
