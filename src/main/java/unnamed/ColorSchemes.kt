/*
 * Material 3's color-scheme CompositionLocal key and token-to-color lookup (both internal to
 * material3, reached here with the visibility checks suppressed).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object ColorSchemes {
    @JvmField
    val localColorScheme: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme

    @JvmStatic
    fun fromToken(colorScheme: ColorScheme, token: ColorSchemeKeyTokens): Color = colorScheme.fromToken(token)
}
