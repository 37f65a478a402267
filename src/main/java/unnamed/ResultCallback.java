/*
 * Receives an operation's outcome together with a flag saying whether it succeeded.
 */
package unnamed;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkGenerationalId;

public interface ResultCallback extends ExecutionListener {
    void onResult(WorkGenerationalId result, boolean isSuccess);

    @Override
    default void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        onResult(id, needsReschedule);
    }
}
