/*
 * Static entry points into Kotlin's collection-to-array helpers (kotlin.jvm.internal
 * CollectionToArray), under the names the callers use.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

public final class CollectionsJVM {
    private CollectionsJVM() {
    }

    public static Object[] toArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] fillContainer(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }
}
