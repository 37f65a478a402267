/*
 * Static entry point into Kotlin's Iterable<Pair>.toMap, under the name the callers use. Raw types,
 * because the caller passes a List<*>.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class PairMaps {
    private PairMaps() {
    }

    /** The (account id, timeout) pairs of the IDLE reconcile (ContinuationDispatcher 4) as a map. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map<String, Integer> fromPairs(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
