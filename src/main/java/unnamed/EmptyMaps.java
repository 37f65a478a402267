/*
 * Kotlin's shared empty map.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMaps {
    private EmptyMaps() {
    }

    @SuppressWarnings("rawtypes")
    public static final Map EMPTY = MapsKt.emptyMap();
}
