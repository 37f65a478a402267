/*
 * Library types under the names the hand-written suspending lambdas (SwitchedSuspendLambda and the
 * blocks it runs) use for them: continuations, plain functions, Compose state, Kotlin's Ref and
 * Pair, futures, flows, Compose text ranges as packed longs, and the Uri reader that loads a file.
 */
package unnamed

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

typealias CoroutineCallback = Continuation<Any?>

typealias Action0 = Function0<Any?>

typealias Action1 = Function1<Any?, Any?>

typealias Function2Like = Function2<Any?, Any?, Any?>

typealias MutableStateHolder = MutableState<Any?>

typealias ValueRef = Ref.ObjectRef<Any?>

/** Kotlin's Pair, read as left and right. */
typealias ValuePair = Pair<Any?, Any?>

val Pair<*, *>.left: Any?
    get() = first

val Pair<*, *>.right: Any?
    get() = second

typealias CancellableFuture = Future<*>

typealias Upstream = Flow<Any?>

/** The press handler of a tap gesture: suspend PressGestureScope.(Offset) -> Unit. */
typealias PressCallback = Function3<PressGestureScope, Offset, Continuation<Unit>, Any?>

typealias LongKeyMap = MutableLongObjectMap<Any?>

/** Reads a content Uri into memory; mode 2 reads S/MIME data. */
typealias SwitchedFileLoader = UriContentReader

/** Compose's TextRange; packed holds start in the high 32 bits and end in the low 32. */
typealias TextSpan = TextRange

val TextRange.packed: Long
    get() = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

/** True when the packed range starts where it ends. */
fun TextRange.Companion.isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()

/** True when other is a TextRange with the packed start and end. */
fun TextRange.Companion.sameAs(packed: Long, other: Any?): Boolean = other is TextRange && other.packed == packed
