/*
 * The key derivation settings of an ECDH key: hash algorithm and key-wrapping symmetric
 * algorithm (OpenPGP algorithm ids).
 */
package unnamed;

public final class KdfParameters {
    public final byte hashAlgorithm;
    public final byte symmetricAlgorithm;

    public KdfParameters(int hashAlgorithm, int symmetricAlgorithm) {
        this.hashAlgorithm = (byte) hashAlgorithm;
        this.symmetricAlgorithm = (byte) symmetricAlgorithm;
    }
}
