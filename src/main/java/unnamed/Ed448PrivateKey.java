/*
 * An Ed448 private key: its 57-byte seed.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.Ed448PrivateKeyParameters;

/**
 * Wraps an Ed448 private key's raw bytes as a private AsymmetricKeyParameter; toBc hands that
 * array to Ed448PrivateKeyParameters, which requires 57 bytes.
 */
public class Ed448PrivateKey extends AsymmetricKeyParameter {
    public final byte[] data;

    public Ed448PrivateKey(byte[] key) {
        super(true);
        this.data = key;
    }

    public Ed448PrivateKeyParameters toBc() {
        return new Ed448PrivateKeyParameters(data);
    }
}
