/*
 * Kotlin's shared empty list, under the field name the callers use.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyCollections {
    private EmptyCollections() {
    }

    public static final List EMPTY = CollectionsKt.emptyList();
}
