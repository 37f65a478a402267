/*
 * Continuation that carries a StateFunction's state between suspensions. When resumed, it
 * re-enters that function with itself as the argument.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SuspendingContinuation2 extends ContinuationImpl {

    public int labelBits;
    public final StateFunction function;
    public String tag;
    public StateFunction nextState;
    public Object result;
    public ResumeResultHolder owner;

    public LinkedHashMap bufferedMap;

    public SuspendingContinuation2(StateFunction function, Completion completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is saved and the sign bit of labelBits is set before invoke; the OR keeps the
        // lower bits. Whatever the function returns is passed straight back.
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
