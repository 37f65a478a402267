/*
 * BouncyCastle's OIW object identifier for SHA-1, under the shortened name the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;

public final class i82 {
    private i82() {
    }

    public static final ASN1ObjectIdentifier a = OIWObjectIdentifiers.idSHA1;
}
