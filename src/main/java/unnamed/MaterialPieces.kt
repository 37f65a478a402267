/*
 * Material 3 composables under plain JVM names for the first commit's restart lambdas (Java):
 * painterIcon is Icon(painter, contentDescription, modifier, tint), tint packed (0 = the current
 * content colour); basicText is foundation's BasicText(text, modifier, style, onTextLayout, overflow,
 * softWrap, maxLines, minLines, inlineContent) with the overflow as its int value (1 Clip,
 * 2 Ellipsis, 3 Visible).
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

object MaterialPieces {
    @Composable
    @JvmStatic
    fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier ?: Modifier,
            tint = if (tint == 0L) LocalContentColor.current else Color(tint.toULong()),
        )
    }

    @Composable
    @JvmStatic
    fun basicText(
        text: AnnotatedString,
        modifier: Modifier? = null,
        style: TextStyle? = null,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, InlineTextContent>? = null,
    ) {
        BasicText(
            text = text,
            modifier = modifier ?: Modifier,
            style = style ?: TextStyle.Default,
            onTextLayout = onTextLayout,
            overflow = when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inlineContent ?: emptyMap(),
        )
    }
}
