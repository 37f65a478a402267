/*
 * Static entry points into Kotlin's list builder (createListBuilder and build, what buildList
 * inlines to), under the name the callers use.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static <E> List<E> create() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }
}
