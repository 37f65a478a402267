/*
 * Checks signature bytes against what was written to the verifier's output stream.
 */
package unnamed;

import org.bouncycastle.openpgp.operator.PGPContentVerifier;

public final class SignatureVerifier {
    public final PGPContentVerifier verifier;

    public SignatureVerifier(PGPContentVerifier verifier) {
        this.verifier = verifier;
    }

    public boolean verify(byte[] signature) {
        return verifier.verify(signature);
    }
}
