/*
 * An X25519 public key: its 32 raw bytes (data, also readable as publicPoint).
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

public class X25519PublicKey extends AsymmetricKeyParameter {
    public final byte[] data;
    public final byte[] publicPoint;

    public X25519PublicKey(byte[] key) {
        super(false);
        this.data = key;
        this.publicPoint = key;
    }

    public X25519PublicKeyParameters toBc() {
        return new X25519PublicKeyParameters(data);
    }
}
