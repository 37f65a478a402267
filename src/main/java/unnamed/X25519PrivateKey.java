/*
 * An X25519 private key: its 32 raw bytes.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;

/**
 * Keeps the raw key bytes exactly as given, without copying them or checking their length.
 */
public class X25519PrivateKey extends AsymmetricKeyParameter {
    public final byte[] data;

    public X25519PrivateKey(byte[] key) {
        super(true);
        this.data = key;
    }

    /**
     * Each call builds new Bouncy Castle parameters, which reject data that is not 32 bytes long.
     */
    public X25519PrivateKeyParameters toBc() {
        return new X25519PrivateKeyParameters(data);
    }
}
