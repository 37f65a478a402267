/*
 * An X448 public key: its 56 raw bytes (data, also readable as publicPoint).
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X448PublicKeyParameters;

public class X448PublicKey extends AsymmetricKeyParameter {
    public final byte[] data;
    public final byte[] publicPoint;

    public X448PublicKey(byte[] key) {
        super(false);
        this.data = key;
        this.publicPoint = key;
    }

    public X448PublicKeyParameters toBc() {
        return new X448PublicKeyParameters(data);
    }
}
