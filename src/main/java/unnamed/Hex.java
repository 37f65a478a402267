/*
 * BouncyCastle's hex decoder.
 */
package unnamed;

/**
 * Static-only holder; decode turns hexadecimal text into its bytes.
 */
public final class Hex {
    private Hex() {
    }

    public static byte[] decode(String data) {
        return org.bouncycastle.util.encoders.Hex.decode(data);
    }
}
