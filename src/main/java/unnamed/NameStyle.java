/*
 * X.500 attribute type identifiers from BouncyCastle's BCStyle, under the names the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.style.BCStyle;

public final class NameStyle {
    private NameStyle() {
    }

    public static final ASN1ObjectIdentifier emailAddress = BCStyle.EmailAddress;
    public static final ASN1ObjectIdentifier commonName = BCStyle.CN;
}
