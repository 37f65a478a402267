/*
 * Static entry points into Kotlin's list builders (buildList's builder and build step, listOf).
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FolderUtils {
    private FolderUtils() {
    }

    public static <E> List<E> create() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> snapshot(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
