/*
 * Int-keyed map helpers: a gives the shared empty map.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;

public final class na1 {
    private na1() {
    }

    public static IntObjectMap a() {
        return IntObjectMapKt.emptyIntObjectMap();
    }
}
