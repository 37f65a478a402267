/*
 * Forwards an error to a downstream qt until a() clears the references, after which errors are
 * dropped.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.ResultKt;

public final class ResultSubscriber extends kk {
    public CancellableContinuationImpl downstream;
    public q01 callback;

    @Override
    public final void a() {
        this.callback = null;
        this.downstream = null;
    }

    @Override
    public final void b(Throwable th) {
        CancellableContinuationImpl downstream = this.downstream;
        if (downstream != null) {
            // The throwable is wrapped by ResultKt.createFailure before being passed to downstream.j.
            downstream.resumeWith(ResultKt.createFailure(th));
        }
    }
}
