/*
 * The library-internal part SuspendContinuation2 re-enters: a suspending call that takes two
 * packed values (the consumed and available velocities of a nested-scroll post-fling).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendOwner {
    Object resume(long first, long second, Continuation completion);
}
