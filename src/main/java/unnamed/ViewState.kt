/*
 * The node a ViewStateKey element creates (Compose's KeyInputNode): a modifier node that hands
 * each hardware key event to first (after the focused child) and, on the way down, to second
 * (before it); either returns true when it consumed the event.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

class ViewState : Modifier.Node(), KeyInputModifierNode {
    @JvmField
    var first: Function1<Any?, Any?>? = null

    @JvmField
    var second: Function1<Any?, Any?>? = null

    override fun onKeyEvent(event: KeyEvent): Boolean = first?.invoke(event) == true

    override fun onPreKeyEvent(event: KeyEvent): Boolean = second?.invoke(event) == true
}
