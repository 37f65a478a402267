/*
 * Kotlin's shared empty read-only list (what emptyList() returns), under the name the copied
 * pointer code reads it by.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImmutableEmptyList {
    private ImmutableEmptyList() {
    }

    public static final List INSTANCE = CollectionsKt.emptyList();
}
