/*
 * The app's strings by resource id, outside composition (application resources): get for a plain
 * string, getString with format arguments.
 */
package unnamed;

import com.raldevex.mailctrl.MailCtrlApp;

public final class AppStrings {
    private AppStrings() {
    }

    public static String get(int id) {
        return MailCtrlApp.instance.getString(id);
    }

    public static String getString(int id, Object... args) {
        return MailCtrlApp.instance.getString(id, args);
    }
}
