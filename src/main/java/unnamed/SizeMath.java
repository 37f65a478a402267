/*
 * Sizes for AEAD modes: the nonce length of EAX (16), OCB (15) and GCM (12).
 */
package unnamed;

public final class SizeMath {
    private SizeMath() {
    }

    public static int bytesFor(int aeadAlgorithm) {
        switch (aeadAlgorithm) {
            case 1:
                return 16;
            case 2:
                return 15;
            case 3:
                return 12;
            default:
                throw new IllegalArgumentException("unknown AEAD algorithm: " + aeadAlgorithm);
        }
    }
}
