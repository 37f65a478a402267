/*
 * The coroutines IO dispatcher (Dispatchers.IO), under the short name the callers use.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class pf0 {
    private pf0() {
    }

    public static final CoroutineDispatcher X = Dispatchers.getIO();
}
