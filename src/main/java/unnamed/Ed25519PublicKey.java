/*
 * An Ed25519 public key: the point (BouncyCastle's rfc8032 Ed25519.PublicPoint) and its 32-byte encoding.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

/**
 * Keeps an Ed25519 public key both as its raw encoding and as a decoded point. The constructor
 * decodes the point from offset 0 with BouncyCastle's full validation, and toBc rebuilds
 * BouncyCastle parameters from the kept encoding.
 */
public class Ed25519PublicKey extends AsymmetricKeyParameter {
    public final Ed25519.PublicPoint point;
    public final byte[] encoded;

    public Ed25519PublicKey(byte[] key) {
        super(false);
        this.encoded = key;
        this.point = Ed25519.validatePublicKeyFullExport(key, 0);
    }

    public Ed25519PublicKeyParameters toBc() {
        return new Ed25519PublicKeyParameters(encoded);
    }
}
