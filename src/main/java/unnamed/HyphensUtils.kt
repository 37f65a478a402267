/*
 * Compose's Hyphens description (its value-class toString), for a hyphens setting held as its int
 * value.
 */
package unnamed

import androidx.compose.ui.text.style.Hyphens

object HyphensUtils {
    @JvmStatic
    fun describe(hyphens: Int): String =
        listOf(Hyphens.None, Hyphens.Auto, Hyphens.Unspecified)
            .firstOrNull { it.hashCode() == hyphens }?.toString() ?: "Invalid"
}
