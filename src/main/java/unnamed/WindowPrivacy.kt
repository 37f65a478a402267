/*
 * Keeps the activity window private: while secure is true the window is FLAG_SECURE (no
 * screenshots, blank in recents), and while hiddenInRecents is true (API 33+) the recent-apps
 * screenshot is turned off.
 */
package unnamed

import android.os.Build
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.raldevex.mailctrl.MainActivity

object WindowPrivacy {
    @Composable
    @JvmStatic
    fun apply(activity: MainActivity, secure: Boolean, hiddenInRecents: Boolean) {
        DisposableEffect(activity, secure) {
            if (secure) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            onDispose {}
        }
        DisposableEffect(activity, hiddenInRecents) {
            if (Build.VERSION.SDK_INT >= 33) {
                activity.setRecentsScreenshotEnabled(!hiddenInRecents)
            }
            onDispose {}
        }
    }
}
