/*
 * A key pair (BouncyCastle's AsymmetricCipherKeyPair) or an elliptic-curve key pair generator.
 * As a pair, the public key is in payload and second, the private key in aux and first. As a
 * generator (kind 4), first holds the random source and second the domain parameters, and
 * generate makes a pair.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;

public final class Precompute {
    public final byte kind;
    public Object first;
    public Object second;
    public Object payload;
    public Object aux;

    public Precompute(byte kind) {
        this.kind = kind;
    }

    public Precompute(Object publicKey, Object privateKey, byte kind) {
        this.kind = kind;
        this.payload = publicKey;
        this.second = publicKey;
        this.aux = privateKey;
        this.first = privateKey;
    }

    /**
     * A new elliptic-curve key pair on the domain parameters in second, drawn from the random
     * source in first.
     */
    public Precompute generate() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters((ECDomainParameters) second, (SecureRandom) first));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        return new Precompute(pair.getPublic(), pair.getPrivate(), (byte) 1);
    }
}
