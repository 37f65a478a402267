/*
 * Lists and row content under the names the callers use: a is a lazy column, f the edit button
 * label of an identity row.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ur3 {
    @JvmField
    val f: @Composable RowScope.() -> Unit = UiBodies.EDIT_IDENTITY

    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, content: Function1<*, *>) {
        LazyColumn(modifier = modifier, content = content as LazyListScope.() -> Unit)
    }
}
