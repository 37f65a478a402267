/*
 * Static entry point into BouncyCastle's Hex.decodeStrict, under the name the callers use.
 */
package unnamed;

import org.bouncycastle.util.encoders.Hex;

public final class HexCodec {
    private HexCodec() {
    }

    public static byte[] decode(String hex) {
        return Hex.decodeStrict(hex);
    }
}
