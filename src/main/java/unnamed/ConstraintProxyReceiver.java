/*
 * Broadcast receiver that turns every incoming broadcast into a constraints-changed command for
 * SystemAlarmService.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.Objects;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final int VERSION;

    static {
        VERSION = 0;
        WorkManagerLogger.tagFor("ConstraintProxy");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkManagerLogger logger = WorkManagerLogger.getInstance();
        Objects.toString(intent);
        logger.getClass();
        String tag = AlarmCommands.TAG;
        // The intent's own action and extras are never read; every broadcast starts the service
        // with ACTION_CONSTRAINTS_CHANGED.
        Intent i = new Intent(context, SystemAlarmService.class);
        i.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(i);
    }
}
