/*
 * The coroutine context of the main thread (kotlinx Dispatchers.Main), for code that must block
 * until the main thread has produced a value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Contexts {
    private Contexts() {
    }

    public static final CoroutineContext INSTANCE = kotlinx.coroutines.Dispatchers.getMain();
}
