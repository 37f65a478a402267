/*
 * Kotlin's shared empty list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Exposes Kotlin's shared immutable empty list as a raw List constant for Java callers.
 */
public final class EmptyLists {
    private EmptyLists() {
    }

    @SuppressWarnings("rawtypes")
    public static final List VALUE = CollectionsKt.emptyList();
}
