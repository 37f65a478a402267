/*
 * Kotlin's coroutine suspension marker, under the field name the callers use.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendMarker {
    private SuspendMarker() {
    }

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
