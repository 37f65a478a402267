/*
 * List helpers: H0 removes the elements the predicate accepts (the flag is true for that sense).
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class px {
    private px() {
    }

    public static boolean H0(List list, Function1 predicate, boolean predicateResultToRemove) {
        return predicateResultToRemove
                ? CollectionsKt.removeAll(list, predicate)
                : CollectionsKt.retainAll(list, predicate);
    }
}
