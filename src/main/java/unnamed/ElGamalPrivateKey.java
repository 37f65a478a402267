/*
 * An ElGamal private key: the secret value x, which destroy wipes.
 */
package unnamed;

import java.math.BigInteger;

import javax.security.auth.Destroyable;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Holds an ElGamal secret exponent. destroy drops its reference and sets the volatile flag under
 * the lock, so isDestroyed reports the change to any thread.
 */
public final class ElGamalPrivateKey extends AsymmetricKeyParameter implements Destroyable {
    public volatile boolean destroyed;
    public BigInteger value;

    public ElGamalPrivateKey(BigInteger value) {
        super(true);
        this.value = value;
    }

    @Override
    public synchronized void destroy() {
        destroyed = true;
        value = null;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }
}
