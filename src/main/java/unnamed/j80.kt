/*
 * Text styles under the names the callers read them by: b is the monospaced style of certificate
 * values and fingerprints.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

object j80 {
    @JvmField
    val b: TextStyle = TextStyle(fontFamily = FontFamily.Monospace)
}
