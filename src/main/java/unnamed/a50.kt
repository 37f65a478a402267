/*
 * The entries of a text context menu being built (a: labelled entries and separators). b adds an
 * entry with a label, an optional icon and a click action; a shows the entries as menu items in the
 * scope of an open menu, closing it after a click.
 */
package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

class a50 {
    @JvmField
    val a = ArrayList<Any?>()

    /** One labelled entry. */
    class Entry(
        @JvmField val label: Function2<Composer, Int, Any?>,
        @JvmField val icon: Function2<Composer, Int, Any?>?,
        @JvmField val onClick: Function0<Any?>,
    )

    @Composable
    fun a(scope: z40) {
        for (entry in a) {
            if (entry is Entry) {
                DropdownMenuItem(
                    text = { entry.label.invoke(currentComposer, 0) },
                    onClick = {
                        entry.onClick.invoke()
                        scope.session?.close()
                    },
                    leadingIcon = entry.icon?.let { icon -> { icon.invoke(currentComposer, 0) } },
                )
            } else {
                HorizontalDivider()
            }
        }
    }

    companion object {
        /** The separator entry. */
        @JvmField
        val SEPARATOR: Any = Any()

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(scope: a50, label: Function2<*, *, *>, icon: Function2<*, *, *>?, onClick: Function0<*>, defaults: Int) {
            scope.a.add(
                Entry(
                    label as Function2<Composer, Int, Any?>,
                    icon as Function2<Composer, Int, Any?>?,
                    onClick as Function0<Any?>,
                )
            )
        }
    }
}
