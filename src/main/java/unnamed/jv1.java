/*
 * Static entry point into Kotlin's mapCapacity, under the name the callers use.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class jv1 {
    private jv1() {
    }

    public static int p0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
