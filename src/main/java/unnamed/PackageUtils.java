/*
 * Static entry point into WorkManager's PackageManagerHelper.setComponentEnabled, under the name
 * the callers use.
 */
package unnamed;

import android.content.Context;
import androidx.work.impl.utils.PackageManagerHelper;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static void setComponentEnabled(Context context, Class<?> klazz, boolean enabled) {
        PackageManagerHelper.setComponentEnabled(context, klazz, enabled);
    }
}
