/*
 * A solid colour fill (Compose's SolidColor) built from a packed colour, as the icon code builds
 * path fills; brush is the Compose Brush, value the packed colour.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidColorBrush(@JvmField val value: Long) {
    val brush: Brush = SolidColor(Color(value.toULong()))
}
