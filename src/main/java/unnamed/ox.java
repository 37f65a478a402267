/*
 * List helpers: F0 sorts a list in place with a comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ox {
    private ox() {
    }

    public static void F0(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
