/*
 * UnifiedPush plumbing: whether this app is registered with a distributor (registeredState),
 * whether the distributor app is installed, and sending it a message as a broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UnifiedPushHelper {
    /** The distributor this app registers with. */
    public static final String DISTRIBUTOR = "io.heckel.ntfy";

    public static final MutableStateFlow registeredState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** True while the distributor reports push as temporarily unavailable (PushRegistry's flag). */
    public static final kotlinx.coroutines.flow.StateFlow pushUnavailable = PushRegistry.tempUnavailable;

    private UnifiedPushHelper() {
    }

    public static boolean hasDistributor(Context context) {
        try {
            context.getPackageManager().getPackageInfo(DISTRIBUTOR, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the distributor app is installed (the notifications screen's name for hasDistributor). */
    public static boolean isDistributorInstalled(Context context) {
        return hasDistributor(context);
    }

    public static void sendToDistributor(Context context, Intent message) {
        message.putExtra("application", context.getPackageName());
        context.sendBroadcast(message);
    }
}
