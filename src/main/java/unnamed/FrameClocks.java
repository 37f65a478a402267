/*
 * Static entry point into Compose's CoroutineContext.monotonicFrameClock, under the name the
 * callers use.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import kotlin.coroutines.CoroutineContext;

public final class FrameClocks {
    private FrameClocks() {
    }

    public static MonotonicFrameClock of(CoroutineContext context) {
        return MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }
}
