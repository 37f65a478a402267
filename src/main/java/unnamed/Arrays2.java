/*
 * Static entry point into Kotlin's array copyInto, under the name and argument order the callers
 * use: (destinationOffset, startIndex, endIndex, source, destination).
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class Arrays2 {
    private Arrays2() {
    }

    public static int[] moveRange(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
