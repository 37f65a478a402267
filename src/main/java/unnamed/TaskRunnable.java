/*
 * Packages one of several deferred jobs as a Runnable, with taskType selecting the job and target,
 * firstArg and secondArg carrying its inputs. The three fields are cast to different types in each
 * case. The jobs start a UI action mode, cancel unfinished work by name, load emoji metadata on an
 * executor, report a finished worker to a processor's listeners, start work through a processor,
 * and complete a future with a worker's result. The fields must hold the types the chosen case
 * expects before run is called, or the casts fail.
 */
package unnamed;

import android.database.Cursor;
import android.view.ActionMode;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.emoji2.text.EmojiCompat;
import androidx.room.RoomSQLiteQuery;
import androidx.work.Worker;
import androidx.work.WorkerParameters.RuntimeExtras;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    public final byte taskType;
    public Object target;
    public Object firstArg;
    public Object secondArg;

    public TaskRunnable(byte taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        byte task = taskType;
        int i = 0;
        boolean z = true;
        switch (task) {
            case 0: {
                ActionModeHost actionModeCoordinator = (ActionModeHost)target;
                ActionModeCallbacks callback = (ActionModeCallbacks)firstArg;
                ActionModeCloser listener = (ActionModeCloser)secondArg;
                View view = actionModeCoordinator.view;
                ActionModeCallbackWrapper callbackWrapper = new ActionModeCallbackWrapper();
                callbackWrapper.callback = callback;
                VarHandle.storeStoreFence();
                // Starts the action mode with type 1 through a wrapper around the callback; a null
                // result means no mode was started, so the listener is closed at once.
                ActionMode mode = view.startActionMode(callbackWrapper, 1);
                actionModeCoordinator.actionMode = mode;
                if (mode == null) {
                    listener.close();
                }
                break;
            }
            case 1: {
                WorkDatabase db = (WorkDatabase)target;
                String tag = (String)firstArg;
                WorkManagerImpl namesAccumulator = (WorkManagerImpl)secondArg;
                WorkSpecQueries dao = new WorkSpecQueries(db);
                dao.getClass();
                // Selects the ids of work specs linked to the given name whose state is not 2, 3
                // or 5; the name binds to the single placeholder.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)", 1);
                query.bindString(1, tag);
                WorkDatabase workDb = dao.database;
                workDb.assertNotMainThread();
                Cursor cursor = workDb.query(query);
                ArrayList workSpecIds;
                try {
                    workSpecIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        workSpecIds.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                int count = workSpecIds.size();
                // Each collected id is cancelled one at a time after the cursor is closed, so no
                // cancellation runs while the query is open.
                for (i = 0; i < count; i++) {
                    String str = (String) workSpecIds.get(i);
                    ListUtils.cancelWorkById(namesAccumulator, str);
                }
                break;
            }
            case 2: {
                EmojiConfigSource emojiCompat = (EmojiConfigSource)target;
                EmojiCompat.MetadataRepoLoaderCallback initCallback = (EmojiCompat.MetadataRepoLoaderCallback)firstArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor)secondArg;
                try {
                    EmojiConfig emojiProvider = CompatHelpers.createEmojiConfig(emojiCompat.context);
                    if (emojiProvider != null) {
                        FontMetadataLoader proxy = (FontMetadataLoader)emojiProvider.loader;
                        // The executor is set on the loader under its lock, and the same executor
                        // is given to the callback proxy, so loading and result delivery both use
                        // it.
                        synchronized (proxy.lock) {
                            proxy.executor = executor;
                        }
                        MetadataLoader provider = emojiProvider.loader;
                        LoaderCallbackProxy proxyCallback = new LoaderCallbackProxy();
                        proxyCallback.callback = initCallback;
                        proxyCallback.executor = executor;
                        VarHandle.storeStoreFence();
                        provider.load(proxyCallback);
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    break;
                } catch (Throwable t) {
                    initCallback.onFailed(t);
                    executor.shutdown();
                    break;
                }
            }
            case 3: {
                WorkProcessor processor = (WorkProcessor)target;
                FutureHolder future = (FutureHolder)firstArg;
                WorkerRunner wrapper = (WorkerRunner)secondArg;
                processor.getClass();
                try {
                    // If the future fails or the wait is interrupted, z keeps its initial true
                    // value, and that value is what the listeners receive.
                    z = ((Boolean)future.future.get()).booleanValue();
                } catch (InterruptedException ignored) {
                } catch (ExecutionException ignored) {
                }
                synchronized (processor.lock) {
                    WorkGenerationalId executionKey = Codec.generationalIdOf(wrapper.workSpec);
                    String id = executionKey.getWorkSpecId();
                    WorkerRunner current = processor.getWrapper(id);
                    // The wrapper is removed only if it is still the one registered for this id,
                    // so a different wrapper registered under the same id stays in place.
                    if (current == wrapper) {
                        processor.removeWrapper(id);
                    }
                    WorkLogger.get().getClass();
                    ArrayList callbacks = processor.listeners;
                    int count = callbacks.size();
                    for (i = 0; i < count; i++) {
                        ResultCallback listener = (ResultCallback) callbacks.get(i);
                        listener.onExecuted(executionKey, z);
                    }
                    break;
                }
            }
            case 4: {
                ProcessorRef workerFactory = (ProcessorRef)target;
                StartStopToken workSpec = (StartStopToken)firstArg;
                RuntimeExtras worker = (RuntimeExtras)secondArg;
                WorkProcessor controller = (WorkProcessor)workerFactory.payload;
                controller.startWork(workSpec, worker);
                break;
            }
            default: {
                AtomicBoolean cancelled = (AtomicBoolean)target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)firstArg;
                WorkerTask workerTask = (WorkerTask)secondArg;
                // A set cancelled flag skips the worker and leaves the completer untouched;
                // otherwise the worker's result, or the exception it throws, completes it.
                if (!cancelled.get()) {
                    try {
                        completer.set(((Worker) workerTask.worker).doWork());
                    } catch (Throwable t) {
                        completer.setException(t);
                    }
                }
            }
        }
    }
}
