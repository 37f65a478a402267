/*
 * A worker being run for one work spec (WorkManager's WorkerWrapper as the processor tracks it).
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class WorkerRunner {
    public WorkSpec workSpec;
}
