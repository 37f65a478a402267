/*
 * Dispatches what removing slots leaves behind: f collects remembered values to forget, e tells
 * node callbacks the node is released.
 */
package unnamed;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import java.util.ArrayList;

public final class ku2 {
    public final Forgotten f = new Forgotten();

    public final void e(ComposeNodeLifecycleCallback node) {
        node.onRelease();
    }

    /** Remembered values to forget, in order. */
    public static final class Forgotten {
        public final ArrayList<t00> values = new ArrayList<>();

        public final void b(t00 holder) {
            values.add(holder);
        }
    }
}
