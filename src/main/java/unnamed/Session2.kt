/*
 * The toggle row's switch (material3 Switch): checked state, change callback (null: read-only),
 * modifier and enabled flag, in the order StateInvoker restarts it with; and the spacing the
 * screens are laid out with, as a composition local (16 dp unless provided).
 */
package unnamed

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

object Session2 {
    @JvmField
    val dimensionsLocal: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { Dimensions(16f) }

    @JvmStatic
    @Composable
    fun apply(checked: Boolean, onCheckedChange: UnaryFunction?, modifier: Modifier, enabled: Boolean) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange?.let { change -> { value: Boolean -> change.invoke(value); Unit } },
            modifier = modifier,
            enabled = enabled,
        )
    }
}
