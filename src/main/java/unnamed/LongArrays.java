/*
 * Static entry point into BouncyCastle's Nat576.copy64 (nine longs into a lookup table at an
 * offset), under the name the callers use.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat576;

public final class LongArrays {
    private LongArrays() {
    }

    public static void copyTo(int offset, long[] x, long[] table) {
        Nat576.copy64(x, 0, table, offset);
    }
}
