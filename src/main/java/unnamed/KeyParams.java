/*
 * The algorithms of a content signer: the key's public key algorithm and the hash algorithm.
 */
package unnamed;

public abstract class KeyParams {
    public final int keyAlgorithm;
    public final byte hashAlgorithm;

    protected KeyParams(int keyAlgorithm, int hashAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
        this.hashAlgorithm = (byte) hashAlgorithm;
    }
}
