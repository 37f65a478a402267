/*
 * Default values of composition locals and library styles, under the names DefaultLocalProvider's
 * merged default factories read them: Material 3's typography, shapes and light colour scheme,
 * the Color companion (Palette) with the unspecified colour and alpha helpers the haze style
 * default uses, and the companions and defaults of the other locals there. Values whose library
 * local could not be identified are plain markers named after the field the code reads.
 */
package unnamed

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color as ComposeColor

/** Compose's Color companion as the merged code holds it. */
class Palette {
    companion object {
        /** The fill of Material's icon paths (Color.Black, packed), which the icon tint replaces. */
        @JvmField
        val onSurface: Long = ComposeColor.Black.value.toLong()
    }
}

object PaletteHolder {
    @JvmField
    val PALETTE: Palette = Palette()
}

/** Colour values as packed longs: BACKGROUND is the unspecified colour the haze default starts from. */
object Color {
    @JvmField
    val BACKGROUND: Long = ComposeColor.Unspecified.value.toLong()

    @JvmStatic
    fun alpha(color: Long): Float = ComposeColor(color.toULong()).alpha

    @JvmStatic
    fun copyWithAlpha(alpha: Float, color: Long): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** The companion a local's default is looked up on (case 18 reads it before returning the default). */
class KeyCompanion

object Keys {
    @JvmField
    val COMPANION: KeyCompanion = KeyCompanion()

    /** A static composition local whose default comes from defaultFactory (Defaults' keys). */
    @JvmStatic
    fun toKey(defaultFactory: () -> Any?): androidx.compose.runtime.ProvidableCompositionLocal<Any?> =
        androidx.compose.runtime.staticCompositionLocalOf(defaultFactory)
}

/** The default that does nothing, returned by case 18. */
object NoOpDefaults

object ProvidedTypography {
    @JvmField
    val DEFAULT: Typography = Typography()
}

object ProvidedShapes {
    @JvmField
    val DEFAULT: Shapes = Shapes()
}

object ProvidedColors {
    @JvmField
    val DEFAULT = lightColorScheme()
}

/** Default of a local whose library meaning was not identified (case 24). */
object ProvidedElevation {
    @JvmField
    val DEFAULT: Any = ProvidedElevation
}

/** Default of a local whose library meaning was not identified (case 25). */
object ProvidedIcons {
    @JvmField
    val DEFAULT: Any = ProvidedIcons
}
