/*
 * A suspending block the app writes as a class (receiver CoroutineScope, then the continuation);
 * LaunchedEffect and coroutine launch run it through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendCallback extends Function2 {
}
