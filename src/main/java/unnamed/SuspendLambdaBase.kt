/*
 * Base of the hand-written suspending lambdas whose create takes the completion first (the
 * library's SuspendLambda calls create(value, completion)). The library resumes them through
 * invokeSuspend(Result); callers that start a fresh copy pass the raw first value (Unit) to the
 * invokeSuspend(Any?) form. callerContext is the coroutine context of the caller's completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Named in full: with the import alone, the compiler would pick the visible unnamed.SuspendLambda.
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {

    abstract fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /** Runs the body once with a raw value, as a fresh start does (invokeSuspend with Unit). */
    @JvmName("invokeSuspendRaw")
    fun invokeSuspend(result: Any?): Any? = invokeSuspend(Result.success(result))

    /** The context of the coroutine this lambda runs in. */
    val callerContext: CoroutineContext
        get() = context
}
