/*
 * A channel operation waiting in a buffered channel's cell (kotlinx.coroutines' Waiter), as the
 * app's copies of the channel internals name it.
 */
package unnamed;

import kotlinx.coroutines.Waiter;

public interface PendingWaiter extends Waiter {
}
