/*
 * Compose's BlendMode description (its value-class toString), for a blend mode held as its int
 * value; the BlendMode constructor is internal, so the visibility check is suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.BlendMode

object BlendModes {
    @JvmStatic
    fun toText(blendMode: Int): String = BlendMode(blendMode).toString()
}
