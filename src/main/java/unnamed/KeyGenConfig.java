/*
 * Key generation settings with their random source: kind 1 makes X25519 key pairs, kind 2 X448
 * key pairs; kind 0 only carries the random source of a message encryption.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X448PrivateKeyParameters;

public final class KeyGenConfig {
    public final byte kind;
    public SecureRandom random;

    public KeyGenConfig(byte kind) {
        this.kind = kind;
    }

    public Precompute build() {
        SecureRandom source = random != null ? random : new SecureRandom();
        switch (kind) {
            case 1: {
                X25519PrivateKeyParameters privateKey = new X25519PrivateKeyParameters(source);
                return new Precompute(new X25519PublicKey(privateKey.generatePublicKey().getEncoded()), new X25519PrivateKey(privateKey.getEncoded()), (byte) 1);
            }
            case 2: {
                X448PrivateKeyParameters privateKey = new X448PrivateKeyParameters(source);
                return new Precompute(new X448PublicKey(privateKey.generatePublicKey().getEncoded()), new X448PrivateKey(privateKey.getEncoded()), (byte) 1);
            }
            default:
                throw new IllegalStateException("KeyGenConfig kind " + kind + " makes no key pairs");
        }
    }
}
