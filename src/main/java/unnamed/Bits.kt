/*
 * Compose runtime helpers under the names the callers use: the changed-flags update a restarted
 * composable passes on (updateChangedFlags), PointerId's text form and the animation duration
 * scale read from a coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.updateChangedFlags as composeUpdateChangedFlags
import androidx.compose.ui.input.pointer.PointerId
import kotlin.coroutines.CoroutineContext

object Bits {
    @JvmStatic fun mask(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun changedFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun normalizeFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun updateFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun updateChangedFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun asFlags(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun adjust(flags: Int): Int = composeUpdateChangedFlags(flags)

    @JvmStatic fun formatId(id: Long): String = PointerId(id).toString()

    @JvmStatic fun frameTimeOf(context: CoroutineContext): Float = context.durationScale
}
