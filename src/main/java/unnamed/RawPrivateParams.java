/*
 * Secret key of the fixed-length octet algorithms: X25519 (25), X448 (26), Ed25519 (27) and
 * Ed448 (28); the packet's algorithm picks the BouncyCastle class.
 */
package unnamed;

import org.bouncycastle.bcpg.BCPGKey;
import org.bouncycastle.bcpg.Ed25519SecretBCPGKey;
import org.bouncycastle.bcpg.Ed448SecretBCPGKey;
import org.bouncycastle.bcpg.X25519SecretBCPGKey;
import org.bouncycastle.bcpg.X448SecretBCPGKey;

public final class RawPrivateParams extends PgpKeyMaterial {
    public final byte[] key;

    /**
     * The copy is always exactly length bytes. A longer input is cut off, and a shorter one is
     * zero-padded: 30 bytes with length 32 leave two trailing zeros.
     */
    public RawPrivateParams(byte[] key, int length) {
        this.key = new byte[length];
        System.arraycopy(key, 0, this.key, 0, Math.min(length, key.length));
    }

    @Override
    public BCPGKey toBc(int algorithm) {
        switch (algorithm) {
            case 25:
                return new X25519SecretBCPGKey(key);
            case 26:
                return new X448SecretBCPGKey(key);
            case 28:
                return new Ed448SecretBCPGKey(key);
            case 27:
                return new Ed25519SecretBCPGKey(key);
            default:
                // For any other algorithm the class is chosen by key size: 57 bytes gives Ed448,
                // 56 gives X448, and every other size gives Ed25519.
                return key.length == 57 ? new Ed448SecretBCPGKey(key) : key.length == 56 ? new X448SecretBCPGKey(key) : new Ed25519SecretBCPGKey(key);
        }
    }

    @Override
    public byte[] getEncoded() {
        // Returns a clone, so the caller's changes never reach the stored key.
        return key.clone();
    }
}
