/*
 * An X448 private key: its 56 raw bytes.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X448PrivateKeyParameters;

/**
 * Keeps the raw key bytes exactly as given, without copying them or checking their length.
 */
public class X448PrivateKey extends AsymmetricKeyParameter {
    public final byte[] data;

    public X448PrivateKey(byte[] key) {
        super(true);
        this.data = key;
    }

    /**
     * Each call builds new Bouncy Castle parameters, which reject data that is not 56 bytes long.
     */
    public X448PrivateKeyParameters toBc() {
        return new X448PrivateKeyParameters(data);
    }
}
