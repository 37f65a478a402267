/*
 * A single-method callback that takes a value and a continuation handle.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendFunction {
    Object invoke(Object value, Continuation continuation);
}
