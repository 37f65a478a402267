/*
 * WorkManager's logger and its tag helper, under the shortened names the callers use.
 */
package unnamed;

import androidx.work.Logger;

public final class up1 {
    private up1() {
    }

    public static Logger c() {
        return Logger.get();
    }

    public static String e(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
