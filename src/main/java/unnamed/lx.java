/*
 * Kotlin's collectionSizeOrDefault (the size of a collection, else a default), under the short
 * name the callers use.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class lx {
    private lx() {
    }

    public static int E0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
