/*
 * Static entry point into BouncyCastle's string-to-bytes helper, as used by the ASN.1 time types.
 */
package unnamed;

import org.bouncycastle.util.Strings;

public final class Asn1Strings {
    private Asn1Strings() {
    }

    public static byte[] toBytes(String s) {
        return Strings.toByteArray(s);
    }
}
