/*
 * Receives an operation's outcome together with a flag saying whether it needs rescheduling.
 */
package unnamed;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkGenerationalId;

public interface ResultCallback extends ExecutionListener {
    void onResult(WorkGenerationalId result, boolean needsReschedule);

    @Override
    default void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        onResult(id, needsReschedule);
    }
}
