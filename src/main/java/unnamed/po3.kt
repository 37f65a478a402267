/*
 * The app's themed root and spacing: a draws the Material theme (dark or light colours) over the
 * whole window and shows the root content installed in content; f is the horizontal padding of
 * body text in dp. content is filled by the navigation layer (the nav host and its routes); until
 * then the root shows the empty themed surface.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object po3 {
    @JvmField
    val f: Float = 16f

    @JvmField
    @Volatile
    var content: (@Composable () -> Unit)? = null

    @Composable
    @JvmStatic
    fun a(darkTheme: Boolean) {
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            Surface(modifier = Modifier.fillMaxSize()) {
                content?.invoke()
            }
        }
    }
}
