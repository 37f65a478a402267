/*
 * A new empty mutable map (Kotlin's mutableMapOf), under the name the callers use.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Maps {
    private Maps() {
    }

    public static <K, V> Map<K, V> create() {
        return new LinkedHashMap<>();
    }
}
