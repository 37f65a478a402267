/*
 * An Ed25519 private key: its 32-byte seed.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;

/**
 * Wraps an Ed25519 private key's raw bytes as a private AsymmetricKeyParameter; toBc hands that
 * same array to Ed25519PrivateKeyParameters, which requires 32 bytes.
 */
public class Ed25519PrivateKey extends AsymmetricKeyParameter {
    public byte[] data;

    public Ed25519PrivateKey(byte[] key) {
        super(true);
        this.data = key;
    }

    public Ed25519PrivateKeyParameters toBc() {
        return new Ed25519PrivateKeyParameters(data);
    }
}
