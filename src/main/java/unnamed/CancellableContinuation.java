/*
 * A `Continuation` that can be resumed with a cancellation callback, resumed in two steps
 * (`tryResume` yields a marker token later passed to `completeResume`), or cancelled with a cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CancellableContinuation extends Continuation {
    void completeResume(Object token);

    void resume(Object value, ComposeFunction onCancellation);

    Marker tryResume(Object value, ComposeFunction onCancellation);

    boolean cancel(Throwable cause);
}
