/*
 * Static entry points into Kotlin's closeFinally and BouncyCastle's named-curve lookup and RDN value
 * formatting, under the name the callers use.
 */
package unnamed;

import java.io.Closeable;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;

public final class MiscHelpers {
    private MiscHelpers() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static String curveName(ASN1ObjectIdentifier oid) {
        return ECNamedCurveTable.getName(oid);
    }

    public static String valueToString(ASN1Encodable value) {
        return IETFUtils.valueToString(value);
    }
}
