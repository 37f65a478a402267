/*
 * BouncyCastle's OIW object identifier for SHA-1.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;

public final class LegacyOids {
    private LegacyOids() {
    }

    public static final ASN1ObjectIdentifier sha1 = OIWObjectIdentifiers.idSHA1;
}
