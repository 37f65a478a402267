/*
 * The key-encryption key that wraps a session key (AES key wrap).
 */
package unnamed;

public final class WrapKey extends CopiedBytes {
    public WrapKey(byte[] key, int length) {
        super(key, length);
    }
}
