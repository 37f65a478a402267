/*
 * A new Ed25519 private key: the caller fills seed with 32 random bytes, and generatePublicKey
 * takes the seed as the private key and derives the public key from it.
 */
package unnamed;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;

public final class X25519KeyGen extends Ed25519PrivateKey {
    public byte[] seed;

    public X25519KeyGen(boolean ignored) {
        super(null);
    }

    public Verifier generatePublicKey() {
        this.data = seed;
        return new Verifier(new Ed25519PrivateKeyParameters(seed).generatePublicKey().getEncoded());
    }
}
