/*
 * Startup work MainActivity leaves until the screen is up and the main thread idle: the WebView
 * engine that shows HTML mail is loaded once (a throwaway WebView is made and destroyed), so the
 * first message does not wait for it. A device without a WebView just skips this.
 */
package unnamed;

import android.util.Log;
import android.webkit.WebView;

import com.raldevex.mailctrl.MainActivity;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void init(MainActivity activity) {
        try {
            WebView webView = new WebView(activity);
            webView.destroy();
        } catch (RuntimeException e) {
            Log.w("MailCtrl", "WebView warm-up failed", e);
        }
    }
}
