/*
 * HKDF key derivation for X25519 and X448 session key wrapping (see Hkdf.derive).
 */
package unnamed;

public final class KdfUtils {
    private KdfUtils() {
    }

    public static byte[] deriveKey(int hashAlgorithm, int symmetricAlgorithm, String info, byte[] inputKeyMaterial) {
        return Hkdf.derive(hashAlgorithm, symmetricAlgorithm, info, inputKeyMaterial);
    }
}
