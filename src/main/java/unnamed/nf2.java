/*
 * BouncyCastle's PKCS#1 MGF1 object identifier, under the short name the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public final class nf2 {
    private nf2() {
    }

    public static final ASN1ObjectIdentifier s_2 = PKCSObjectIdentifiers.id_mgf1;
}
