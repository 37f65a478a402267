/*
 * BouncyCastle's exception helper used by the ASN.1 time types when a date string fails to parse.
 */
package unnamed;

import org.bouncycastle.util.Exceptions;

public final class Asn1Errors {
    private Asn1Errors() {
    }

    public static IllegalArgumentException wrap(String message, Throwable cause) {
        return Exceptions.illegalArgumentException(message, cause);
    }
}
