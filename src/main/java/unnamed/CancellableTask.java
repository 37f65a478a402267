/*
 * A lazy layout prefetch handle (LazyLayoutPrefetchState.PrefetchHandle) whose markAsUrgent is
 * written complete by the first commit's handles.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

public interface CancellableTask extends LazyLayoutPrefetchState.PrefetchHandle {
    void complete();

    @Override
    default void markAsUrgent() {
        complete();
    }
}
