/*
 * The OID of X448.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;

/**
 * Holds one static constant in a class whose only constructor is private, so it is never
 * instantiated.
 */
public final class Curves448 {
    private Curves448() {
    }

    public static final ASN1ObjectIdentifier ID = EdECObjectIdentifiers.id_X448;
}
