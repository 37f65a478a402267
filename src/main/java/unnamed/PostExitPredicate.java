/*
 * Two-argument predicate over an old and a new ExitState. It yields true only when both are
 * PostExit and the owner's state has not exited.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class PostExitPredicate extends Lambda implements Function2 {

    public final ExitOwner owner;

    public PostExitPredicate(ExitOwner exitOwner) {
        super(2);
        this.owner = exitOwner;
    }

    @Override
    public final Object invoke(Object previous, Object current) {
        EnterExitState prevState = (EnterExitState) previous;
        EnterExitState state = (EnterExitState) current;
        return Boolean.valueOf(prevState == EnterExitState.PostExit && state == EnterExitState.PostExit && !this.owner.state.exited);
    }
}
