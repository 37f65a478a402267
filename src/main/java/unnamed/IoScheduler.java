/*
 * kotlinx.coroutines' Dispatchers.IO, under the name the callers use.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoScheduler {
    private IoScheduler() {
    }

    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
}
