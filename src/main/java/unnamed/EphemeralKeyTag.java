/*
 * A raw key agreement over the Montgomery curves: kind 10 is X25519, kind 11 X448. Keys may be the
 * app's X25519/X448 key objects or BouncyCastle's.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.RawAgreement;
import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.agreement.X448Agreement;

public final class EphemeralKeyTag implements RawAgreement {
    public final byte kind;
    private final RawAgreement agreement;

    public EphemeralKeyTag(byte kind) {
        this.kind = kind;
        this.agreement = kind == 11 ? new X448Agreement() : new X25519Agreement();
    }

    /**
     * BouncyCastle's key object for one of the app's X25519/X448 keys; other keys as they are.
     */
    public static CipherParameters toBc(CipherParameters key) {
        if (key instanceof X25519PrivateKey) {
            return ((X25519PrivateKey) key).toBc();
        }
        if (key instanceof X25519PublicKey) {
            return ((X25519PublicKey) key).toBc();
        }
        if (key instanceof X448PrivateKey) {
            return ((X448PrivateKey) key).toBc();
        }
        if (key instanceof X448PublicKey) {
            return ((X448PublicKey) key).toBc();
        }
        return key;
    }

    @Override
    public void init(CipherParameters parameters) {
        agreement.init(toBc(parameters));
    }

    @Override
    public int getAgreementSize() {
        return agreement.getAgreementSize();
    }

    @Override
    public void calculateAgreement(CipherParameters publicKey, byte[] buf, int off) {
        agreement.calculateAgreement(toBc(publicKey), buf, off);
    }
}
