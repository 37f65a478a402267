/*
 * Haptic feedback on a view (what Compose's PlatformHapticFeedback does): perform takes the view's
 * HapticFeedbackConstants value directly, as the pickers' tick (9, text handle move) passes it.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class ViewFeedback(private val view: View) : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        perform(
            if (hapticFeedbackType == HapticFeedbackType.LongPress) HapticFeedbackConstants.LONG_PRESS
            else HapticFeedbackConstants.TEXT_HANDLE_MOVE
        )
    }

    fun perform(type: Int) {
        view.performHapticFeedback(type)
    }
}
