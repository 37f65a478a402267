/*
 * Static entry point into Compose foundation's Modifier.clickable(enabled, onClickLabel, role,
 * onClick), under the name the callers use; mask is the default-argument mask (bit 0 enabled,
 * bit 1 onClickLabel, bit 2 role), so a masked argument takes the library default.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

object ClickHelpers {
    @JvmStatic
    @JvmName("clickable")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = onClick
        )

    private val checkMark: @Composable RowScope.() -> Unit = { Icon(Icons.Outlined.Done, contentDescription = null) }

    /**
     * The filled button's fixed content: Material's check mark. The composable lambda is called
     * through ComposableLambda: a Kotlin cast of it to a 3-argument function type fails the
     * arity check (and this object's initialisation with it).
     */
    @JvmField
    val defaultContent: Callback3 = { scope, composer, changed -> (checkMark as ComposableLambda).invoke(scope, composer, changed) }
}
