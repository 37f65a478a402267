/*
 * Settings rows the Java screens call as SettingsItem.<name>: render (also switchItem) is a row with
 * a title, an optional subtitle and icon and a switch at its end; tapping the row or the switch hands
 * the new state to onCheckedChange. dropdownItem offers a few choices, actionItem does something
 * when tapped, listRow is a plain icon-and-text row. Header, Group, ItemRow and SwitchRow are the
 * notification screen's title bar, groups, rows and switch rows.
 */
@file:JvmName("SettingsItem")

package unnamed

import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Card
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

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

/** The switch row under the name the settings blocks call it (the same row as render). */
@JvmName("switchItem")
@Composable
fun SettingsSwitchItem(
    title: String,
    subtitle: String?,
    checked: Boolean,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    onCheckedChange: ClickAction,
) {
    SettingsSwitchRow(title, subtitle, checked, icon, enabled, onCheckedChange)
}

/**
 * A setting with a few choices (LabeledOption: key first, label second): the row shows the title
 * and the subtitle, or else the chosen option's label; a tap opens a dialog of all the choices, and
 * the key of the one tapped goes to onSelect.
 */
@JvmName("dropdownItem")
@Composable
fun SettingsDropdownItem(
    title: String,
    options: List<*>,
    selected: Any?,
    icon: ImageVector? = null,
    subtitle: String? = null,
    onSelect: Function1<Any?, Any?>,
) {
    var open by remember { mutableStateOf(false) }
    val choices = options.filterIsInstance<LabeledOption>()
    val chosen = choices.firstOrNull { it.first == selected }
    AppSettingsItem(title, subtitle ?: chosen?.second as String?, icon, onClick = { open = true })
    if (open) {
        AlertDialog(
            onDismissRequest = { open = false },
            title = { Text(title) },
            text = {
                Column {
                    for (choice in choices) {
                        Row(
                            Modifier.fillMaxWidth().clickable {
                                open = false
                                onSelect.invoke(choice.first)
                            }.padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = choice.first == selected, onClick = null)
                            Text(choice.second.toString(), Modifier.padding(start = 12.dp))
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { open = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/**
 * A settings row that does something when tapped (nothing when onClick is null): title, subtitle,
 * icon; textColor tints the title and iconColor the icon (unspecified: the theme's); chevron shows
 * it leads to another screen; trailing content replaces the chevron.
 */
@JvmName("actionItem")
@Composable
fun SettingsActionItem(
    title: String,
    subtitle: String? = null,
    icon: ImageVector? = null,
    textColor: Long = Color.Unspecified.value.toLong(),
    iconColor: Long = Color.Unspecified.value.toLong(),
    chevron: Boolean = false,
    onClick: Function0<*>? = null,
    trailing: Any? = null,
) {
    val titleColor = Color(textColor.toULong())
    val tint = Color(iconColor.toULong())
    ListItem(
        headlineContent = { Text(title, color = if (titleColor.isSpecified && titleColor != Color.Transparent) titleColor else Color.Unspecified) },
        modifier = if (onClick != null) Modifier.fillMaxWidth().clickable { onClick.invoke() } else Modifier.fillMaxWidth(),
        supportingContent = subtitle?.let { { Text(it) } },
        leadingContent = icon?.let {
            {
                Icon(
                    it,
                    contentDescription = null,
                    tint = if (tint.isSpecified && tint != Color.Transparent) tint else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
        trailingContent = when {
            trailing != null -> receiverSlot<Any?>(trailing)?.let { slot -> { slot(null) } }
            chevron -> { { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) } }
            else -> null
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/** A plain list row: icon and text, tapped for onClick (the snooze picker's times). */
@JvmName("listRow")
@Composable
fun SettingsListRow(
    icon: ImageVector,
    text: String,
    textColor: Long = Color.Unspecified.value.toLong(),
    iconColor: Long = Color.Unspecified.value.toLong(),
    onClick: Function0<*>,
) {
    SettingsActionItem(text, null, icon, textColor, iconColor, false, onClick)
}

/**
 * A screen's title bar (Java: Header(title, showBack, onBack, composer, changed, defaults)): a
 * back arrow when showBack (default true), running onBack, by default going back.
 */
@JvmName("Header")
@Composable
fun SettingsHeader(title: String, showBack: Boolean = true, onBack: Function0<*>? = null) {
    val navigator = NavigatorLocals.localNavigator.current
    AppTopBar(title, when {
        !showBack -> null
        onBack != null -> { { onBack.invoke() } }
        else -> navigator?.let { { it.refreshIfResumed() } }
    })
}

/**
 * A group of rows: an optional title and subtitle above the content, a footer text below it
 * (Java: Group(title, subtitle, footer, flag, content, composer, changed, defaults)); content is
 * the group's composable lambda. flag (default false) draws the group as a card.
 */
@JvmName("Group")
@Composable
fun SettingsGroup(title: String? = null, subtitle: String? = null, footer: String?, card: Boolean = false, content: Any?) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        if (title != null) {
            Text(title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
        if (subtitle != null) {
            Text(subtitle, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp))
        }
        if (card) {
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { (content as ComposableLambda).invoke(currentComposer, 0) }
        } else {
            (content as ComposableLambda).invoke(currentComposer, 0)
        }
        if (footer != null) {
            Text(footer, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        }
    }
}

/**
 * A settings row (Java: ItemRow(title, subtitle, icon, tint, subtitleColor, chevron, onClick,
 * trailing, composer, changed, defaults)): AppSettingsItem with the trailing composable lambda.
 */
@JvmName("ItemRow")
@Composable
fun SettingsItemRow(
    title: String,
    subtitle: String?,
    icon: ImageVector?,
    tint: Color = Color.Unspecified,
    subtitleColor: Color = Color.Unspecified,
    chevron: Boolean = false,
    onClick: Function0<*>? = null,
    trailing: Any? = null,
) {
    AppSettingsItem(
        title, subtitle, icon, tint, subtitleColor, chevron,
        onClick = if (onClick != null) { { onClick.invoke() } } else null,
        trailing = if (trailing != null) { { (trailing as ComposableLambda).invoke(currentComposer, 0) } } else null,
    )
}

/** render under the name the notification screen calls it (SwitchRow), with any one-argument callback. */
@JvmName("SwitchRow")
@Composable
fun SettingsSwitchRowOf(
    title: String,
    subtitle: String?,
    checked: Boolean,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    onCheckedChange: Function1<Any?, Any?>,
) {
    SettingsSwitchRow(title, subtitle, checked, icon, enabled, ClickAction { onCheckedChange.invoke(it) })
}

/**
 * A settings row with trailing content and no click of its own (Java: invokeItem(title, subtitle,
 * icon, iconTint, subtitleColor, trailing, enabled, composer, changed); SuspendInvoker restarts
 * it): a disabled row is drawn dimmed.
 */
@JvmName("invokeItem")
@Composable
fun SettingsTrailingItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    iconTint: Color,
    subtitleColor: Color,
    trailing: ComposableLambda,
    enabled: Boolean,
) {
    Box(Modifier.alpha(if (enabled) 1f else 0.38f)) {
        AppSettingsItem(title, subtitle, icon, iconTint, subtitleColor, false, onClick = null,
            trailing = { trailing.invoke(currentComposer, 0) })
    }
}

/** The choice row under its other Java name (render with the options list; ScopedRender restarts it). */
@JvmName("render")
@Composable
fun SettingsDropdownRender(
    title: String,
    options: List<*>,
    selected: Any?,
    icon: ImageVector? = null,
    subtitle: String? = null,
    onSelect: Function1<Any?, Any?>,
) {
    SettingsDropdownItem(title, options, selected, icon, subtitle, onSelect)
}
