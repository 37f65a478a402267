/*
 * The Ed25519 public key made from a new key's seed.
 */
package unnamed;

public final class Verifier extends Ed25519PublicKey {
    public Verifier(byte[] point) {
        super(point);
    }
}
