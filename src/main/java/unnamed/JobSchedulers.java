/*
 * Static entry point into WorkManager's Context.wmJobScheduler (the JobScheduler, in the WorkManager
 * namespace where supported), under the name the callers use.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.work.impl.background.systemjob.JobSchedulerExtKt;

public final class JobSchedulers {
    private JobSchedulers() {
    }

    public static JobScheduler of(Context context) {
        return JobSchedulerExtKt.getWmJobScheduler(context);
    }
}
