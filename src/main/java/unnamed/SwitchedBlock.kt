/*
 * Suspending blocks SwitchedSuspendLambda runs with coroutineScope or withContext, picked by kind.
 * Kind 0 is Compose foundation's legacy text-input session (the library's own block, built
 * reflectively: R8 had inlined it into the app); it runs until the session is cancelled. Kind 4
 * zips the flow in third with the flow in first through the transform in fourth and emits the
 * pairs' results into the collector in second. Kind 11 runs a transaction body (second) for the database
 * in first, unless the caller's job in third was cancelled.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.zip

class SwitchedBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(first, second, third, null, completion, kind)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        when (kind.toInt()) {
            0 -> textInputSession().invoke(scope, continuation)
            4 -> suspend { zip() }.startCoroutineUninterceptedOrReturn(continuation)
            else -> suspend { transaction() }.startCoroutineUninterceptedOrReturn(continuation)
        }

    // The session (first), the request's initializer (second), the text input service adapter
    // (third) and its text-input modifier node (fourth).
    private fun textInputSession(): Function2<CoroutineScope, Continuation<Any?>, Any?> {
        val block = Class.forName(TEXT_INPUT_BLOCK).declaredConstructors.single { it.parameterCount == 5 }
        block.isAccessible = true
        return block.newInstance(first, second, third, fourth, null) as Function2<CoroutineScope, Continuation<Any?>, Any?>
    }

    private suspend fun zip() {
        val transform = fourth as suspend (Any?, Any?) -> Any?
        (second as FlowCollector<Any?>).emitAll((third as Flow<Any?>).zip(first as Flow<Any?>, transform))
    }

    // first is the database the body (second) works on; third is the caller's job.
    private suspend fun transaction() {
        (third as Job?)?.ensureActive()
        (second as TransactionBody).run()
    }

    private companion object {
        const val TEXT_INPUT_BLOCK =
            "androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter\$startInput\$2\$1"
    }
}
