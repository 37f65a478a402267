/*
 * Holds a crypto object for later use: a signature verifier bound by PgpSignature, or an ECDH
 * agreement between a private key and a peer public key whose shared value deriveInto writes.
 */
package unnamed;

import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.BigIntegers;

public final class CryptoHolder {
    public final Object verifier;
    private final Object peer;

    public CryptoHolder(Object verifier) {
        this(verifier, null);
    }

    private CryptoHolder(Object verifier, Object peer) {
        this.verifier = verifier;
        this.peer = peer;
    }

    public static CryptoHolder createAgreement(ECPrivateKeyParameters privateKey, ECPublicKeyParameters publicKey) {
        ECDHBasicAgreement agreement = new ECDHBasicAgreement();
        agreement.init(privateKey);
        return new CryptoHolder(agreement, publicKey);
    }

    /**
     * Writes the shared x coordinate as field-size unsigned bytes at off.
     */
    public void deriveInto(byte[] out, int off) {
        ECDHBasicAgreement agreement = (ECDHBasicAgreement) verifier;
        BigIntegers.asUnsignedByteArray(agreement.calculateAgreement((ECPublicKeyParameters) peer), out, off, agreement.getFieldSize());
    }
}
