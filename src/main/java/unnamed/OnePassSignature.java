/*
 * A one-pass signature (BouncyCastle's PGPOnePassSignature): it announces a signature that
 * follows the signed data, so the data can be hashed as it is read. initVerify binds it to the
 * signer's key, update feeds the data and verify checks the trailing signature.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.operator.PGPContentVerifierBuilderProvider;

public final class OnePassSignature {
    public final SignatureFields packet;
    private final PGPOnePassSignature real;

    public OnePassSignature(SignatureFields packet) {
        this.packet = packet;
        this.real = null;
    }

    public OnePassSignature(PGPOnePassSignature real) {
        this.real = real;
        SignatureFields fields = new SignatureFields(4, true);
        fields.version = real.getVersion();
        fields.signatureType = real.getSignatureType();
        fields.hashAlgorithm = real.getHashAlgorithm();
        fields.keyAlgorithm = real.getKeyAlgorithm();
        fields.keyId = real.getKeyID();
        fields.salt = real.getSalt();
        fields.fingerprint = real.getFingerprint();
        fields.nested = real.isContaining() ? 1 : 0;
        this.packet = fields;
    }

    public void initVerify(PGPContentVerifierBuilderProvider provider, SignatureEntries key) throws KeyException {
        try {
            real.init(provider, key.toBc());
        } catch (PGPException e) {
            throw new KeyException("can't verify signature: " + e.getMessage(), e);
        }
    }

    public void update(byte[] data) {
        real.update(data);
    }

    public boolean verify(PgpSignature signature) throws KeyException {
        try {
            return real.verify(signature.toBc());
        } catch (PGPException e) {
            throw new KeyException("can't verify signature: " + e.getMessage(), e);
        }
    }
}
