/*
 * One bring-into-view request: the child's current bounds, read each time they are needed, and
 * the suspended caller to resume once they are visible.
 */
package unnamed;

import java.util.function.Supplier;
import kotlin.coroutines.Continuation;

public final class ViewRequest {
    public final Supplier currentBounds;
    public final Waiter continuation;

    public ViewRequest(Supplier currentBounds, Continuation continuation) {
        this.currentBounds = currentBounds;
        this.continuation = new Waiter(continuation);
    }

    /** The suspended requester. */
    public static final class Waiter {
        private final Continuation delegate;

        public Waiter(Continuation delegate) {
            this.delegate = delegate;
        }

        public void resume(Object value) {
            delegate.resumeWith(value);
        }
    }
}
