/*
 * Reads packed colour values off a material3 ColorScheme; Java cannot call its getters, whose
 * names are mangled.
 */
package unnamed

import androidx.compose.material3.ColorScheme

object SchemeColors {
    /**
     * Color.value is a packed unsigned 64-bit value. toLong keeps the same bits as a signed Long
     * so Java can take it, and the result may be negative. Each method below does the same for its
     * scheme role.
     */
    @JvmStatic fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    @JvmStatic fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    @JvmStatic fun primaryContainer(scheme: ColorScheme): Long = scheme.primaryContainer.value.toLong()

    @JvmStatic fun onPrimaryContainer(scheme: ColorScheme): Long = scheme.onPrimaryContainer.value.toLong()

    @JvmStatic fun errorContainer(scheme: ColorScheme): Long = scheme.errorContainer.value.toLong()

    @JvmStatic fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()
}
