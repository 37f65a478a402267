/*
 * Reads the packed colour values that Java code cannot reach on material3's navigation item
 * colours (their getters carry mangled names) and on a boxed Color.
 */
package unnamed

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.ui.graphics.Color

object ItemColors {
    @JvmStatic
    fun selectedTextColor(colors: NavigationBarItemColors): Long = colors.selectedTextColor.value.toLong()

    @JvmStatic
    fun unselectedTextColor(colors: NavigationBarItemColors): Long = colors.unselectedTextColor.value.toLong()

    @JvmStatic
    fun disabledTextColor(colors: NavigationBarItemColors): Long = colors.disabledTextColor.value.toLong()

    @JvmStatic
    fun unbox(color: Any?): Long = (color as Color).value.toLong()
}
