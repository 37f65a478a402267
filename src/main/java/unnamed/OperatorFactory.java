/*
 * Builds two kinds of node, one from a predicate and one from a flag plus an action, and attaches
 * each to a controller through rz1.d.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class OperatorFactory {
    public static final AtomicInteger versionCounter = new AtomicInteger(0);

    public static final rz1 guardWithLambda(rz1 controller, q01 predicate) {
        mw guardNode = new mw();
        guardNode.a = predicate;
        // The store-store fence keeps the writes to the node's fields from being reordered after
        // the later stores that publish it through d.
        VarHandle.storeStoreFence();
        return controller.d(guardNode);
    }

    public static final rz1 guardWithFlag(rz1 controller, boolean active, q01 action) {
        bi element = new bi();
        element.a = active;
        element.b = action;
        VarHandle.storeStoreFence();
        return controller.d(element);
    }
}
