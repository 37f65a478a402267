/*
 * Static entry point into Compose's TileMode.toString (the mode's name), under the name the
 * callers use; Java callers pass the TileMode's Int value.
 */
package unnamed

import androidx.compose.ui.graphics.TileMode as GraphicsTileMode

object TileMode {
    @JvmStatic
    @JvmName("toName")
    fun toName(mode: GraphicsTileMode): String = mode.toString()

    /** The divider icon of the pieces (a list of lines). */
    @JvmStatic
    fun dividerIcon(): androidx.compose.ui.graphics.vector.ImageVector = PieceIcons.divider()
}
