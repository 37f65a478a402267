/*
 * Static entry points into byte-array helpers: BouncyCastle's null-safe clone and Kotlin's array
 * concatenation (ByteArray.plus), under the names the callers use.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import org.bouncycastle.util.Arrays;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copyOf(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }
}
