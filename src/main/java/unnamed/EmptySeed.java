/*
 * Kotlin's shared empty set, the value a store's key-set state starts from, under the name the
 * callers use.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySeed {
    private EmptySeed() {
    }

    public static final Set INSTANCE = SetsKt.emptySet();
}
