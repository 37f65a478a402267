/*
 * The maximum width and height of boxed layout Constraints, read for Java callers (Constraints
 * is a value class whose members Java cannot reach).
 */
package unnamed

import androidx.compose.ui.unit.Constraints

object SizeConstraints {
    @JvmStatic fun width(constraints: Any?): Int = (constraints as Constraints).maxWidth

    @JvmStatic fun height(constraints: Any?): Int = (constraints as Constraints).maxHeight
}
