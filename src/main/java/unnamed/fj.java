/*
 * Array helpers: D0 joins two byte arrays, the first one first.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class fj {
    private fj() {
    }

    public static byte[] D0(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }
}
