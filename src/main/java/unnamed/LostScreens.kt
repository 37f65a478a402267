/*
 * Screens whose composable bodies are not in the first commit. Only restart lambdas of the merged
 * lambda classes call them (to recompose a screen that was never composed), so they are never
 * reached; if one is, it fails with the name the compiled code used for it.
 */
package unnamed

import androidx.compose.runtime.Composable

object LostScreens {
    @Composable
    @JvmStatic
    fun missing(name: String) {
        throw IllegalStateException("The composable $name is not part of the first commit")
    }
}
