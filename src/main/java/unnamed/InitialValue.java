/*
 * Kotlin's shared empty list, the value a store's list state starts from before its loader has
 * run, under the name the callers use.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InitialValue {
    private InitialValue() {
    }

    public static final List INSTANCE = CollectionsKt.emptyList();
}
