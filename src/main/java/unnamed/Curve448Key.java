/*
 * An ephemeral X448 public key read from an encrypted session key.
 */
package unnamed;

public final class Curve448Key extends X448PublicKey {
    public Curve448Key(byte[] key) {
        super(key);
    }
}
