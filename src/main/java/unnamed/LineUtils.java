/*
 * Kotlin's equality check on a trimmed line, under the name the callers use.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LineUtils {
    private LineUtils() {
    }

    public static boolean matchesLine(Object line, Object expected) {
        return Intrinsics.areEqual(line, expected);
    }
}
