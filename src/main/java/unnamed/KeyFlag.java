/*
 * The provider of signature verifiers for OpenPGP signatures, backed by BouncyCastle's
 * lightweight verifier builders.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.operator.PGPContentVerifierBuilder;
import org.bouncycastle.openpgp.operator.PGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;

/**
 * Every get call goes to one shared BouncyCastle provider; kind is stored but never read by get.
 */
public final class KeyFlag implements PGPContentVerifierBuilderProvider {
    public final byte kind;
    /**
     * Made once per instance and reused by every get call, so no builder provider is created per
     * signature.
     */
    private final BcPGPContentVerifierBuilderProvider provider = new BcPGPContentVerifierBuilderProvider();

    public KeyFlag(byte kind) {
        this.kind = kind;
    }

    @Override
    public PGPContentVerifierBuilder get(int keyAlgorithm, int hashAlgorithm) throws PGPException {
        // Both algorithm ids go through unchanged, and any PGPException from the provider reaches
        // the caller.
        return provider.get(keyAlgorithm, hashAlgorithm);
    }
}
