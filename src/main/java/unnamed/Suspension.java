/*
 * Small suspending blocks chosen by kind. Kind 0 gives the calling thread's Choreographer (run on
 * the main dispatcher, it is the main thread's).
 */
package unnamed;

import android.view.Choreographer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class Suspension extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;

    public Suspension(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new Suspension(2, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((Suspension) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Choreographer.getInstance();
    }
}
