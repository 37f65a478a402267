/*
 * kotlinx.coroutines' NULL surrogate (the marker a StateFlow stores for a null value), under the
 * name the callers use.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class q04 {
    private q04() {
    }

    public static final Object j = NullSurrogateKt.NULL;
}
