/*
 * Builds content signers for one public key algorithm and hash algorithm (BouncyCastle's
 * lightweight PGPContentSignerBuilder).
 */
package unnamed;

import org.bouncycastle.openpgp.operator.PGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;

public final class KeyInfoPacket extends KeyParams {
    public KeyInfoPacket(int keyAlgorithm, int hashAlgorithm) {
        super(keyAlgorithm, hashAlgorithm);
    }

    public PGPContentSignerBuilder toBc() {
        return new BcPGPContentSignerBuilder(keyAlgorithm, hashAlgorithm);
    }
}
