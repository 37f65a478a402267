/*
 * BouncyCastle's DER NULL value, under the short name the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.DERNull;

public final class c90 {
    private c90() {
    }

    public static final DERNull p = DERNull.INSTANCE;
}
