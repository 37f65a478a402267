/*
 * BouncyCastle's shared ASN.1 INTEGER constants and factory, under the name the callers use.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;

public final class Asn1Int {
    private Asn1Int() {
    }

    public static final ASN1Integer ZERO = ASN1Integer.ZERO;

    public static final ASN1Integer ONE = ASN1Integer.ONE;

    public static final ASN1Integer TWO = ASN1Integer.TWO;

    public static final ASN1Integer THREE = ASN1Integer.THREE;

    public static final ASN1Integer FOUR = ASN1Integer.FOUR;

    public static final ASN1Integer FIVE = ASN1Integer.FIVE;

    public static ASN1Integer valueOf(int value) {
        return ASN1Integer.valueOf(value);
    }
}
