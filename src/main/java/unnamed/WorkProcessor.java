/*
 * WorkManager's processor as the merged work jobs use it: lock guards the workers it tracks by
 * work-spec id and the listeners told when a worker finishes; startWork hands a work request
 * (its start token and runtime extras) to WorkManager's own Processor.
 */
package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    private final HashMap<String, WorkerRunner> wrappers = new HashMap<>();
    private final Processor processor;

    public WorkProcessor(Processor processor) {
        this.processor = processor;
    }

    /** The worker tracked for a work-spec id, or null; call with lock held. */
    public WorkerRunner getWrapper(String workSpecId) {
        return wrappers.get(workSpecId);
    }

    /** Stops tracking the worker of a work-spec id; call with lock held. */
    public void removeWrapper(String workSpecId) {
        wrappers.remove(workSpecId);
    }

    public boolean startWork(StartStopToken token, WorkerParameters.RuntimeExtras runtimeExtras) {
        return processor.startWork(token, runtimeExtras);
    }
}
