/*
 * Provides a content colour and a text style (merged into the current one) to a block of
 * content, the way material3 components style their labels.
 */
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object ContentColors {
    @JvmStatic
    @Composable
    fun provide(color: Long, style: TextStyle, content: @Composable () -> Unit) {
        val merged = LocalTextStyle.current.merge(style)
        CompositionLocalProvider(
            LocalContentColor provides Color(color.toULong()),
            LocalTextStyle provides merged,
            content = content
        )
    }
}
