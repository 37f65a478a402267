/*
 * An ephemeral X25519 public key read from an encrypted session key.
 */
package unnamed;

public final class Curve25519Key extends X25519PublicKey {
    public Curve25519Key(byte[] key) {
        super(key);
    }
}
