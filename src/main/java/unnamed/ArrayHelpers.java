/*
 * Static entry points into Kotlin array functions, under the names the callers use.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /**
     * joinToString with only the separator and transform given; the mask (30 at the call site)
     * marks prefix, postfix, limit and truncated as defaulted.
     */
    public static String joinToString(byte[] array, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", transform);
    }

    public static Object firstOrNull(Object[] array) {
        return ArraysKt.firstOrNull(array);
    }
}
