/*
 * Suspending lambdas merged into one class, picked by kind. Kind 3 shows the platform text
 * toolbar for a ToolbarNode, at the node's area with the node's actions.
 */
package unnamed;

import androidx.compose.ui.platform.TextToolbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SuspendTask(Object first, Object second, Continuation completion, byte kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ToolbarNode node = (ToolbarNode) first;
        ((TextToolbar) second).showMenu(node.bounds, node.onCopy, node.onPaste, node.onCut, node.onSelectAll);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SuspendTask(first, second, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
