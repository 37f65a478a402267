/*
 * Compose's Color.Unspecified under the name the callers use, as the packed long they store.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorDefaults {
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()
}
