/*
 * The raw key agreement a session key decryption uses: kind 10 is X25519, kind 11 X448.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.RawAgreement;

public final class Protocol implements RawAgreement {
    public final byte kind;
    /**
     * Each RawAgreement call is passed on to this EphemeralKeyTag, which is built with the same
     * kind, so kind selects the agreement for the whole object.
     */
    private final EphemeralKeyTag agreement;

    public Protocol(byte kind) {
        this.kind = kind;
        this.agreement = new EphemeralKeyTag(kind);
    }

    @Override
    public void init(CipherParameters parameters) {
        // Must run before calculateAgreement, as RawAgreement requires; the parameters go to the
        // delegate unchanged.
        agreement.init(parameters);
    }

    @Override
    public int getAgreementSize() {
        return agreement.getAgreementSize();
    }

    @Override
    public void calculateAgreement(CipherParameters publicKey, byte[] buf, int off) {
        // Writes getAgreementSize() bytes into buf starting at off, so buf needs that much room
        // past off.
        agreement.calculateAgreement(publicKey, buf, off);
    }
}
