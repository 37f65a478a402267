/*
 * A key's algorithm or key type can't be turned into OpenPGP key material.
 */
package unnamed;

public final class UnsupportedKeyException extends KeyException {
    public UnsupportedKeyException(String message) {
        super(message);
    }
}
