/*
 * A piece of work started for a node and still outstanding; disposing it cancels it.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface PendingTask extends DisposableHandle {
}
