/*
 * Static entry points under a short name: L remembers a composable lambda for a key (tracked),
 * i adds a suppressed exception to a cause, P gives a modifier node's layout node.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.ExceptionsKt;

public final class dv {
    private dv() {
    }

    public static ComposableLambda L(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static void i(Throwable cause, Throwable suppressed) {
        ExceptionsKt.addSuppressed(cause, suppressed);
    }

    // The layout node of a modifier node; for the anchored draggable node it is the node itself,
    // which carries the layout direction (o1).
    public static zl0 P(zl0 node) {
        return node;
    }
}
