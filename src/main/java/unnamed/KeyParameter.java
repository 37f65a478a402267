/*
 * A symmetric key given as the first length bytes of an array (BouncyCastle's KeyParameter).
 */
package unnamed;

public final class KeyParameter extends org.bouncycastle.crypto.params.KeyParameter {
    public KeyParameter(byte[] key, int length) {
        super(key, 0, length);
    }
}
