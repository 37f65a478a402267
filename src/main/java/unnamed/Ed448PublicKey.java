/*
 * An Ed448 public key: the point (BouncyCastle's rfc8032 Ed448.PublicPoint) and its 57-byte encoding.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.Ed448PublicKeyParameters;
import org.bouncycastle.math.ec.rfc8032.Ed448;

public class Ed448PublicKey extends AsymmetricKeyParameter {
    public final Ed448.PublicPoint point;
    public final byte[] encoded;

    public Ed448PublicKey(byte[] key) {
        super(false);
        this.encoded = key;
        this.point = Ed448.validatePublicKeyFullExport(key, 0);
    }

    public Ed448PublicKeyParameters toBc() {
        return new Ed448PublicKeyParameters(encoded);
    }
}
