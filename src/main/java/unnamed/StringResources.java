/*
 * The app's string resources outside composition: format reads a string (with format arguments)
 * from the running application.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import com.raldevex.mailctrl.MailCtrlApp;

public final class StringResources {
    private StringResources() {
    }

    /** The string resource id, formatted with args (Context.getString). */
    public static String format(int id, Object... args) {
        return MailCtrlApp.instance.getString(id, args);
    }

    /** Compose's stringResource(id) inside a composition. */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** Compose's stringResource(id, args...) inside a composition. */
    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** Compose's pluralStringResource(id, count, args...) inside a composition. */
    public static String pluralStringResource(int id, int count, Object[] args, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0);
    }
}
