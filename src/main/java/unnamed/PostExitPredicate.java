/*
 * Two-argument predicate over an old and a new ExitState. It yields true only when both are
 * PostExit and the owner's state has not exited.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PostExitPredicate extends Lambda implements Function2 {

    public final ExitOwner owner;

    public PostExitPredicate(ExitOwner exitOwner) {
        super(2);
        this.owner = exitOwner;
    }

    @Override
    public final Object test(Object previous, Object current) {
        ExitState prevState = (ExitState) previous;
        ExitState state = (ExitState) current;
        return Boolean.valueOf(prevState == ExitState.PostExit && state == ExitState.PostExit && !this.owner.state.exited);
    }
}
