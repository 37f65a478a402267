/*
 * Static entry point into Kotlin's setOf, under the name the callers use.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetBuilder {
    private SetBuilder() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
