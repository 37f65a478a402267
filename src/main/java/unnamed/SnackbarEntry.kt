/*
 * A snackbar shown by StateUpdateCall (Compose's SnackbarHostState.showSnackbar): what it shows
 * and the caller waiting for its answer, resumed once with ActionPerformed or Dismissed. The host
 * state's current snackbar is a MutableState holding one (UpdateRequest).
 */
package unnamed

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** The snackbar a host shows now, or null. */
typealias UpdateRequest = MutableState<SnackbarEntry?>

class SnackbarEntry(
    override val visuals: SnackbarVisuals,
    private val continuation: CancellableContinuation<Any?>,
) : SnackbarData {
    override fun performAction() {
        if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
    }

    override fun dismiss() {
        if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
    }
}
