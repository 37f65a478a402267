/*
 * Static entry points into Kotlin collection functions under short names: a0 listOf(vararg).
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class lv {
    private lv() {
    }

    public static <T> List<T> a0(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
