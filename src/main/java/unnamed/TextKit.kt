/*
 * A plain text line of a hand-built column (the snooze picker's title): material3 Text with a
 * modifier and a colour (unspecified: the theme's).
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object TextKit {
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong()) {
        Text(text, modifier, Color(color.toULong()))
    }
}
