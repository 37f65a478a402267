/*
 * Settings rows the Java screens call as SettingsItem.<name>: render is a row with a title, an
 * optional subtitle and icon and a switch at its end; tapping the row or the switch hands the new
 * state to onCheckedChange.
 */
@file:JvmName("SettingsItem")

package unnamed

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** A settings row with a switch; a disabled one shows the state but can't be changed. */
@JvmName("render")
@Composable
fun SettingsSwitchRow(
    title: String,
    subtitle: String?,
    checked: Boolean,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    onCheckedChange: ClickAction,
) {
    AppSettingsItem(
        title,
        subtitle,
        icon,
        onClick = if (enabled) { { onCheckedChange.invoke(!checked) } } else null,
        trailing = { Switch(checked = checked, onCheckedChange = { onCheckedChange.invoke(it) }, enabled = enabled) },
    )
}
