/*
 * The shared empty control-byte group of androidx.collection's scatter maps, under the name the
 * callers use.
 */
package unnamed;

import androidx.collection.ScatterMapKt;

public final class HashDefaults {
    private HashDefaults() {
    }

    public static final long[] EMPTY_GROUP = ScatterMapKt.EmptyGroup;
}
