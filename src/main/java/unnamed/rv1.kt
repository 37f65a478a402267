/*
 * A fresh identity Compose graphics Matrix, as its backing float array.
 */
package unnamed

import androidx.compose.ui.graphics.Matrix

object rv1 {
    @JvmStatic
    fun b(): FloatArray = Matrix().values
}
