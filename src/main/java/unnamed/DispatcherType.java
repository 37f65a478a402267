/*
 * The kotlinx.coroutines Default dispatcher, under the name the callers use.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherType {
    private DispatcherType() {
    }

    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();
}
