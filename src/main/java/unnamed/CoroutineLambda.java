/*
 * A suspend lambda whose invoke builds a fresh instance with the same $flag$, bound to the
 * continuation given as the third argument, and runs it at once. invokeSuspend only rethrows a
 * failed result and then completes with the unit value. Flags 0 and 2 take a scope or a contacts
 * collector plus a boxed long; flag 1 takes a scope plus a number.
 */
package unnamed;

import androidx.compose.foundation.gestures.PressGestureScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLambda extends SuspendLambda implements ComposeFunction {
    public final byte $flag$;

    public CoroutineLambda(int flags, Continuation continuation, byte flag) {
        super(flags, continuation);
        $flag$ = flag;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
	Unit unit = UnitValue.INSTANCE;
	switch ($flag$) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                long j = Boxing.packed(second);
                Continuation continuation = (Continuation) third;
                // A new instance for each call keeps each call's continuation apart from this
                // one's. The casts above still throw ClassCastException if an argument has another
                // type.
                new CoroutineLambda(3, continuation, (byte) 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                ((Number) second).floatValue();
                Continuation continuation = (Continuation) third;
                new CoroutineLambda(3, continuation, (byte) 1).invokeSuspend(unit);
                return unit;
            }
            default: {
                PressGestureScope contactsCollector = (PressGestureScope) first;
                long j = Boxing.packed(second);
                Continuation continuation = (Continuation) third;
                new CoroutineLambda(3, continuation, (byte) 2).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
	Unit unit = UnitValue.INSTANCE;
	switch ($flag$) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows when obj holds a failure; otherwise nothing suspends, and invokeSuspend returns
		// unit for every flag.
		ResultKt2.throwOnFailure(obj);
                break;
            case 1:
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt2.throwOnFailure(obj);
                break;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt2.throwOnFailure(obj);
                break;
        }
	return unit;
}
}
