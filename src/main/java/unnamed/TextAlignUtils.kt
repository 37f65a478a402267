/*
 * Compose's TextAlign.toString under the name the callers use; Java passes the packed int.
 */
package unnamed

import androidx.compose.ui.text.style.TextAlign

object TextAlignUtils {
    @JvmStatic
    @JvmName("describe")
    fun describe(textAlign: TextAlign): String = textAlign.toString()
}
