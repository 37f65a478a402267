/*
 * Base of the app's suspending lambdas: the library creates and resumes them through create and
 * invokeSuspend, which hand on to q (completion first) and s.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation

// Named in full: with the import alone, the compiler would pick the visible unnamed.SuspendLambda.
abstract class wh3(arity: Int, completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    abstract fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract fun s(result: Any?): Any?

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (q(completion as Continuation<Any?>, value) as Continuation<Unit>)

    // s takes the result as the library passes it: the value, or the failure object.
    override fun invokeSuspend(result: Result<Any?>): Any? = s(result.getOrElse { createFailure(it) })
}
