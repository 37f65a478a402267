/*
 * Kotlin and kotlinx.coroutines entry points under the short name the callers use: launch (with
 * the launch$default mask: bit 1 keeps the default context, bit 2 the default start),
 * withContext called with an explicit continuation or from suspend code, MutableStateFlow,
 * equality, the lateinit failure, and the two slot markers of StateFlow's collector slots
 * (NONE and PENDING, private symbols in StateFlowKt, so equal-named symbols are made here);
 * i0 is a screen composable that is not in the first commit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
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

    @JvmStatic
    fun V0(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** withContext(context, block) for a caller that passes its continuation itself. */
    @JvmStatic
    fun F1(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>, continuation: Continuation<*>): Any? =
        (suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmStatic
    @JvmName("F1Suspend")
    suspend fun <T> F1(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    fun <T> a0(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun p0(a: Any?, b: Any?): Boolean = Intrinsics.areEqual(a, b)

    @JvmStatic
    fun B1(propertyName: String) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName)
    }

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
