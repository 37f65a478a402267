/*
 * Static entry points into Kotlin text and collection functions, Compose runtime/UI helpers and
 * BouncyCastle's UTC date parser, under the names the callers use. Internal library functions are
 * reached with the visibility checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.toCancelMotionEventScope
import androidx.compose.ui.input.pointer.toMotionEventScope
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics
import java.util.Date
import org.bouncycastle.openpgp.api.util.UTCUtil

object Strings {
    @JvmStatic
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun startsWith(string: String, prefix: String, ignoreCase: Boolean): Boolean = string.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> of(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** A composition local's default held in a new state (DefaultLocalProvider cases 0, 15 to 17). */
    @JvmStatic
    fun <T> wrap(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun parseDate(date: String): Date = UTCUtil.parse(date)

    @JvmStatic
    fun invalidateSemantics(node: SemanticsModifierNode) = node.invalidateSemantics()

    @JvmStatic
    fun <T> setOf(element: T): Set<T> = kotlin.collections.setOf(element)

    /** Finishes a set made by buildSet's createSetBuilder. */
    @JvmStatic
    fun <E> build(builder: MutableSet<E>): Set<E> = kotlin.collections.build(builder)

    /** PointerEvent.toMotionEventScope / toCancelMotionEventScope at the packed offset. */
    @JvmStatic
    fun forEachMotionEvent(event: PointerEvent, offset: Long, block: (MotionEvent) -> Any?, cancel: Boolean) {
        if (cancel) event.toCancelMotionEventScope(Offset(offset)) { block(it) } else event.toMotionEventScope(Offset(offset)) { block(it) }
    }

    @JvmStatic
    fun join(a: String?, b: Any?, c: String?, d: Any?, e: String?): String = a + b + c + d + e
}
