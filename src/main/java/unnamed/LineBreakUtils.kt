/*
 * Compose's LineBreak.toString under the name the callers use; Java passes the packed int.
 */
package unnamed

import androidx.compose.ui.text.style.LineBreak

object LineBreakUtils {
    @JvmStatic
    @JvmName("describe")
    fun describe(lineBreak: LineBreak): String = lineBreak.toString()
}
