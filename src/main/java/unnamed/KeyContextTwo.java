/*
 * What unlocking a protected secret key needs: the passphrase, the digest calculator provider for
 * the S2K derivation and the key converter. toBc builds BouncyCastle's secret key decryptor.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.operator.PBESecretKeyDecryptor;
import org.bouncycastle.openpgp.operator.PGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;

public final class KeyContextTwo {
    /**
     * An empty context: no passphrase, the default digest calculators.
     */
    public static final KeyContextTwo DEFAULT = new KeyContextTwo((byte) 0, false);

    public final byte kind;
    public char[] passphrase;
    public PGPDigestCalculatorProvider calculatorProvider;
    public Object keyConverter;

    public KeyContextTwo(byte kind, boolean ignored) {
        this.kind = kind;
    }

    public PBESecretKeyDecryptor toBc() throws PGPException {
        PGPDigestCalculatorProvider provider = calculatorProvider != null ? calculatorProvider : new BcPGPDigestCalculatorProvider();
        return new BcPBESecretKeyDecryptorBuilder(provider).build(passphrase != null ? passphrase : new char[0]);
    }
}
