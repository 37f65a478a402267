/*
 * An ASN.1 object identifier (BouncyCastle's ASN1ObjectIdentifier) built from its dotted-decimal
 * text, under the short name the app's copies of the identifier tables use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class w extends ASN1ObjectIdentifier {
    public w(String identifier) {
        super(identifier);
    }
}
