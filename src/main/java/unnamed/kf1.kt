/*
 * Compose UI's key codes used by focus navigation (Key.*.keyCode) and the Key equality step,
 * under the names the callers use.
 */
package unnamed

import androidx.compose.ui.input.key.Key

object kf1 {
    @JvmField val b: Long = Key.NavigatePrevious.keyCode
    @JvmField val c: Long = Key.NavigateNext.keyCode
    @JvmField val p: Long = Key.Tab.keyCode
    @JvmField val g: Long = Key.DirectionRight.keyCode
    @JvmField val f: Long = Key.DirectionLeft.keyCode
    @JvmField val d: Long = Key.DirectionUp.keyCode
    @JvmField val C: Long = Key.PageUp.keyCode
    @JvmField val e: Long = Key.DirectionDown.keyCode
    @JvmField val D: Long = Key.PageDown.keyCode
    @JvmField val h: Long = Key.DirectionCenter.keyCode
    @JvmField val r: Long = Key.Enter.keyCode
    @JvmField val E: Long = Key.NumPadEnter.keyCode
    @JvmField val a: Long = Key.Back.keyCode
    @JvmField val u: Long = Key.Escape.keyCode

    // Key.equals on the packed key codes.
    @JvmStatic
    fun a(key: Long, other: Long): Boolean = key == other
}
