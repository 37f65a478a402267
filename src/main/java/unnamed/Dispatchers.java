/*
 * The kotlinx.coroutines dispatchers, under the names the callers use. Default is the
 * DefaultScheduler object that Dispatchers.getDefault() returns.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class Dispatchers {
    private Dispatchers() {
    }

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    public static final DefaultScheduler Default = (DefaultScheduler) kotlinx.coroutines.Dispatchers.getDefault();

    public static final DefaultScheduler defaultDispatcher = Default;
}
