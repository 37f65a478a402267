/*
 * A coroutine dispatcher that runs its work through a main-looper Handler, paired with a frame
 * clock that waits for the next frame of the given Choreographer (what Compose's UI dispatcher
 * gives its compositions).
 */
package unnamed

import android.os.Handler
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

class Choreo(@JvmField val choreographer: Choreographer, private val handler: Handler) : CoroutineDispatcher() {
    /** Frames of this dispatcher's Choreographer. */
    @JvmField
    val clock: MonotonicFrameClock = ChoreoFrameClock(choreographer)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    companion object {
        /** The companion, as the callers read it. */
        @JvmField
        val INSTANCE: Any = Any()
    }
}

/** Runs onFrame with the time of the Choreographer's next frame. */
class ChoreoFrameClock(private val choreographer: Choreographer) : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val callback = Choreographer.FrameCallback { frameTimeNanos ->
                continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
            }
            choreographer.postFrameCallback(callback)
            continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }
}
