/*
 * Compose's TileMode description (its value-class toString), for a tile mode held as its int
 * value; the TileMode constructor is internal, so the visibility check is suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.TileMode

object EdgeTreatments {
    @JvmStatic
    fun describe(tileMode: Int): String = TileMode(tileMode).toString()
}
