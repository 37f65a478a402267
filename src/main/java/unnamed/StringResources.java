/*
 * The app's string resources outside composition: format reads a string (with format arguments)
 * from the running application.
 */
package unnamed;

import com.raldevex.mailctrl.MailCtrlApp;

public final class StringResources {
    private StringResources() {
    }

    /** The string resource id, formatted with args (Context.getString). */
    public static String format(int id, Object... args) {
        return MailCtrlApp.instance.getString(id, args);
    }
}
