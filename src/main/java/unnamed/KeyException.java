/*
 * An OpenPGP operation failed: a key could not be used, a signature or session key could not be
 * made or read (BouncyCastle's PGPException).
 */
package unnamed;

import org.bouncycastle.openpgp.PGPException;

public class KeyException extends PGPException {
    public KeyException(String message) {
        super(message);
    }

    public KeyException(String message, Exception cause) {
        super(message, cause);
    }
}
