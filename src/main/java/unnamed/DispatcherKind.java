/*
 * The kotlinx.coroutines IO dispatcher, under the name the callers use.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherKind {
    private DispatcherKind() {
    }

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}
