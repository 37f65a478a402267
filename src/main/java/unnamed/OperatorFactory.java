/*
 * Builds two kinds of node, one from a predicate and one from a flag plus an action, and attaches
 * each to a controller through rz1.d.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class OperatorFactory {
    public static final AtomicInteger versionCounter = new AtomicInteger(0);

    public static final Modifier guardWithLambda(Modifier controller, q01 predicate) {
        ClearAndSetSemanticsElement guardNode = new ClearAndSetSemanticsElement((kotlin.jvm.functions.Function1) predicate);
        // The store-store fence keeps the writes to the node's fields from being reordered after
        // the later stores that publish it through d.
        VarHandle.storeStoreFence();
        return controller.then(guardNode);
    }

    public static final Modifier guardWithFlag(Modifier controller, boolean active, q01 action) {
        NodeElement element = new NodeElement();
        element.enabled = active;
        element.scope = action;
        VarHandle.storeStoreFence();
        return controller.then(element);
    }
}
