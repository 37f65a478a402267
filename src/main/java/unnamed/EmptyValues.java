/*
 * Kotlin's shared empty list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's shared immutable empty list, given to Java callers as a raw List.
 */
public final class EmptyValues {
    private EmptyValues() {
    }

    @SuppressWarnings("rawtypes")
    public static final List LIST = CollectionsKt.emptyList();
}
