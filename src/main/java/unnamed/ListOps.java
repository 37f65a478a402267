/*
 * Static entry points into Kotlin collection functions (plus, first, lastOrNull, drop). The plus
 * results are the ArrayLists Kotlin builds, typed so for the callers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListOps {
    private ListOps() {
    }

    public static <T> ArrayList<T> plusElement(Collection<? extends T> list, T element) {
        return (ArrayList<T>) CollectionsKt.plus(list, element);
    }

    public static <T> ArrayList<T> plusAll(Collection<? extends T> list, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(list, elements);
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> List<T> drop(int n, Iterable<? extends T> list) {
        return CollectionsKt.drop(list, n);
    }
}
