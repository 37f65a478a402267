/*
 * Static entry point into Kotlin's UIntArray.contains (ArraysKt.contains on the int storage),
 * under the name the callers use.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class UIntArrays {
    private UIntArrays() {
    }

    /** Whether the array holds the value (the argument order is the callers'). */
    public static boolean contentEquals(int value, int[] array) {
        return ArraysKt.contains(array, value);
    }
}
