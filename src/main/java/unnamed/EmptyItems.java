/*
 * Kotlin's shared empty list, under the name the callers use.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItems {
    private EmptyItems() {
    }

    public static final List INSTANCE = CollectionsKt.emptyList();
}
