/*
 * The data given to the AES key wrap does not have a usable length (at least 8 bytes, a multiple
 * of 8).
 */
package unnamed;

public final class WrapLengthException extends PgpKeyException {
    public WrapLengthException(String message) {
        super(message);
    }
}
