/*
 * A key-level OpenPGP failure while wrapping or unwrapping a session key or checking the
 * integrity of decrypted data.
 */
package unnamed;

public class PgpKeyException extends KeyException {
    public PgpKeyException(String message) {
        super(message);
    }

    public PgpKeyException(String message, Exception cause) {
        super(message, cause);
    }
}
