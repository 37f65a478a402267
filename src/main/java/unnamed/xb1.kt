/*
 * kotlinx.coroutines entry points under the short name the callers use, kept where the callers
 * can't name the library directly: launch with the launch$default mask (bit 1 keeps the default
 * context, bit 2 the default start), withContext called with an explicit continuation, and the
 * two slot markers of StateFlow's collector slots (NONE and PENDING, private symbols in
 * StateFlowKt, so equal-named symbols are made here); i0 is a screen composable that is not in
 * the first commit. The other calls are written under their library names (launch, withContext,
 * MutableStateFlow, Intrinsics.areEqual or ==, and Intrinsics'
 * throwUninitializedPropertyAccessException).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.Composable

object xb1 {
    @JvmStatic
    fun V0(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit,
    )

    /** withContext(context, block) for a caller that passes its continuation itself. */
    @JvmStatic
    fun F1(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>, continuation: Continuation<*>): Any? =
        (suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmField
    val t: Any = Symbol("NONE")

    @JvmField
    val u: Any = Symbol("PENDING")

    /** Screen composable not in the first commit (see LostScreens). */
    @Composable
    @JvmStatic
    fun i0(state: Any?, onEvent: Function0<Any?>) {
        LostScreens.missing("xb1.i0")
    }
}
