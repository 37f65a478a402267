/*
 * Kotlin's empty list (EmptyList), under a short name.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class rq0 {
    private rq0() {
    }

    public static final List p = CollectionsKt.emptyList();
}
