/*
 * Holds the future of a running worker: true when the work needs to be rescheduled.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureHolder {
    public ListenableFuture<Boolean> future;
}
