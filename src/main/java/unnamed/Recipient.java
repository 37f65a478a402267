/*
 * An own S/MIME identity: the private key (as BouncyCastle key parameters and as the PKCS#8
 * structure it was stored as) and the certificate chain, the own certificate first. It is what
 * a message is signed with (SmimeSigner).
 */
package unnamed;

import java.util.List;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class Recipient implements SmimeSigner {
    public final AsymmetricKeyParameter privateKey;
    public final PrivateKeyInfo keyInfo;
    public final List<Certificate> chain;

    public Recipient(AsymmetricKeyParameter privateKey, PrivateKeyInfo keyInfo, List<Certificate> chain) {
        if (chain.isEmpty()) {
            throw new IllegalArgumentException("an S/MIME identity needs its certificate");
        }
        this.privateKey = privateKey;
        this.keyInfo = keyInfo;
        this.chain = chain;
    }

    /** The identity's own certificate, the first of the chain. */
    public Certificate getCertificate() {
        return chain.get(0);
    }

    @Override
    public AsymmetricKeyParameter getPrivateKey() {
        return privateKey;
    }

    @Override
    public List<Certificate> getChain() {
        return chain;
    }

    @Override
    public Certificate certificate() {
        return chain.get(0);
    }
}
