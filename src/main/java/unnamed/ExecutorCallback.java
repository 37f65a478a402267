/*
 * Bridges a future to an executor. attach copies the tag, callback, source and listener into a new
 * ExecutorTask along with the request's completer, fences the stores, and schedules the task on
 * executor. It returns UnitValue at once, so the completer is driven later by the task as the
 * executor runs it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class ExecutorCallback implements FutureResolver {
    public String tag;
    public Factory callback;
    public ResumeHandle source;
    public Executor executor;
    public EmptyMarker listener;

    @Override
    public final Object attach(FutureCompleter request) {
        Executor callerExecutor = this.executor;
        EmptyMarker listener = this.listener;
        String tag = this.tag;
        Factory callback = this.callback;
        ResumeHandle source = this.source;
        ExecutorTask task = new ExecutorTask((byte) 1);
        task.listener = listener;
        task.tag = tag;
        task.callback = callback;
        task.source = source;
        task.completer = request;
        VarHandle.storeStoreFence();
        callerExecutor.execute(task);
        return UnitValue.INSTANCE;
    }
}
