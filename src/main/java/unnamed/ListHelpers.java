/*
 * Kotlin's read-only list builders, under the names the callers use.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    private ListHelpers() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singleItemList(T element) {
        return CollectionsKt.listOf(element);
    }
}
