/*
 * A state flow the services publish their state through (IDLE status, push availability):
 * a MutableStateFlow whose j(expect, update) sets update when expect is null or equals the
 * current value, as the app's own state flow does (MutableStateFlowImpl.updateState).
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class df3(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** Sets update unless expect is non-null and differs from the current value. */
    fun j(expect: Any?, update: Any?): Boolean =
        if (expect == null) {
            value = update
            true
        } else {
            compareAndSet(expect, update)
        }
}
