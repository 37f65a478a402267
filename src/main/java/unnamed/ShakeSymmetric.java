/*
 * The two SHAKE instances an ML-DSA parameter set expands its seeds with: SHAKE128 for the matrix,
 * SHAKE256 for the secret vectors.
 */
package unnamed;

public final class ShakeSymmetric {
    public final Object shake128 = new ShakeDigest(128);
    public final Object shake256 = new ShakeDigest(256);
}
