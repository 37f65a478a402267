/*
 * Static entry point into BouncyCastle's array copy helper, under the name the callers use.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static byte[] encode(byte[] data) {
        return Arrays.clone(data);
    }
}
