/*
 * A suspend lambda whose invoke builds a fresh instance with the same $flag$, bound to the
 * continuation given as the third argument, and runs it at once. invokeSuspend only rethrows a
 * failed result and then completes with the unit value. Flags 0 and 2 take a scope or a contacts
 * collector plus a boxed long; flag 1 takes a scope plus a number.
 */
package unnamed;

public final class CoroutineLambda extends SuspendBlock implements ComposeFunction {
    public final byte $flag$;

    public CoroutineLambda(int flags, CallContinuation continuation, byte flag) {
        super(flags, continuation);
        $flag$ = flag;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
	UnitValue unit = UnitValue.INSTANCE;
	switch ($flag$) {
            case 0: {
                ScopeHandle coroutineScope = (ScopeHandle) first;
                long j = ((Boxing) second).value;
                CallContinuation continuation = (CallContinuation) third;
                // A new instance for each call keeps each call's continuation apart from this
                // one's. The casts above still throw ClassCastException if an argument has another
                // type.
                new CoroutineLambda(3, continuation, (byte) 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ScopeHandle coroutineScope = (ScopeHandle) first;
                ((Number) second).floatValue();
                CallContinuation continuation = (CallContinuation) third;
                new CoroutineLambda(3, continuation, (byte) 1).invokeSuspend(unit);
                return unit;
            }
            default: {
                ContactsCollector contactsCollector = (ContactsCollector) first;
                long j = ((Boxing) second).value;
                CallContinuation continuation = (CallContinuation) third;
                new CoroutineLambda(3, continuation, (byte) 2).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
	UnitValue unit = UnitValue.INSTANCE;
	switch ($flag$) {
            case 0:
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
		// Rethrows when obj holds a failure; otherwise nothing suspends, and invokeSuspend returns
		// unit for every flag.
		ResultKt2.throwOnFailure(obj);
                break;
            case 1:
                SuspendState suspended1 = SuspendState.COROUTINE_SUSPENDED;
		ResultKt2.throwOnFailure(obj);
                break;
            default:
                SuspendState suspended2 = SuspendState.COROUTINE_SUSPENDED;
		ResultKt2.throwOnFailure(obj);
                break;
        }
	return unit;
}
}
