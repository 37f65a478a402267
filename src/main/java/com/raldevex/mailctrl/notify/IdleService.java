/*
 * The service's lifetime brackets the idle-watching work. onCreate posts the ongoing notification,
 * starts SyncBlock on the service scope, schedules IdleTask on a single-thread executor and
 * registers a default-network callback. onDestroy undoes each of these, stops every IdleWatcher in
 * the workers map and publishes STOPPED to IdleState.status. Every access to the workers map here
 * holds the map's own monitor. startForegroundNotification runs again on every start command, so
 * the notification is re-posted under the same id each time.
 */
package com.raldevex.mailctrl.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.raldevex.mailctrl.MainActivity;
import com.raldevex.mailctrl.R;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AppComponent;
import unnamed.ExceptionText;
import unnamed.IdleServiceCompanion;
import unnamed.IdleState;
import unnamed.IdleStatus;
import unnamed.IdleTask;
import unnamed.IdleThreadFactory;
import unnamed.IdleWatcher;
import unnamed.NetworkChangeCallback;
import unnamed.SyncBlock;
import unnamed.cv;
import unnamed.df3;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import unnamed.kx;
import kotlinx.coroutines.SupervisorKt;
import unnamed.tv2;
import unnamed.xb1;
import unnamed.xw;

/**
 * Foreground service that keeps the idle watchers running and follows network changes.
 */
public final class IdleService extends Service {
    private static final IdleServiceCompanion Companion;
    public static final int DEFAULT_FLAG;
    public ScheduledExecutorService executor;
    /**
     * Values are IdleWatcher instances; snapshotWorkers and onDestroy both take this map's monitor
     * before reading or clearing it.
     */
    public final HashMap<String, IdleWatcher> workers;
    /**
     * Holds the callback only after registration succeeded, so onDestroy never unregisters a
     * callback that was not registered.
     */
    public NetworkChangeCallback networkCallback;
    public final CoroutineScope scope;

    public IdleService() {
        CoroutineScope scope = cv.a(xw.e0(SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()));
        this.scope = scope;
        this.workers = new HashMap();
    }

    /**
     * Builds the list from the map's values while holding the workers monitor, so it cannot
     * interleave with the clearing in onDestroy.
     */
    public final List snapshotWorkers() {
        List list;
        synchronized (workers) {
            Collection values = workers.values();
            values.getClass();
            list = kx.o1((Iterable) values);
        }
        return list;
    }

    public final void startForegroundNotification() {
        // A failure to start connectionMonitor goes to ResultKt.createFailure and is otherwise ignored, so the
        // notification is still posted.
        try {
            AppComponent ae = ExceptionText.appComponent(this);
            ae.notifier.createChannel();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        Intent launcher = new Intent(this, MainActivity.class).setAction("com.raldevex.mailctrl.OPEN_INBOX").setPackage(this.getPackageName());
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        int flags = 67108864 | 134217728;
        PendingIntent open = PendingIntent.getActivity(this, 0, launcher, flags);
        Notification n = (new Notification.Builder(this, "idle")).setSmallIcon(R.drawable.ic_notification).setContentTitle(this.getString(R.string.idle_notification)).setContentText(this.getString(R.string.idle_notification_body)).setOngoing(true).setShowWhen(false).setCategory("service").setVisibility(1).setContentIntent(open).build();
        n.getClass();
        Object result;
        try {
            // 7454 is the notification id; reusing it on every call replaces the same notification
            // rather than adding another.
            this.startForeground(7454, n, 1073741824);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }

        // result is Unit.INSTANCE on success and ResultKt.createFailure(e) on failure; a non-null tv2.b(result) makes the
        // service stop itself.
        if (tv2.b(result) != null) {
            this.stopSelf();
        }

    }


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.startForegroundNotification();
        AppComponent ae = ExceptionText.appComponent(this);
        SyncBlock block = new SyncBlock(ae, this, null, (byte) 26);
        xb1.V0(this.scope, null, null, block, 3);
        final ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor(new IdleThreadFactory());
        IdleTask task = new IdleTask((byte) 0);
        task.service = this;
        // Orders the store to task.service before the stores that hand the task to the executor,
        // so the worker thread cannot see the task before its service is set.
        VarHandle.storeStoreFence();
        long delay = 10L;
        // The first run comes 10 minutes after creation, and each later run starts 10 minutes
        // after the previous one finishes, all on the one thread from IdleThreadFactory.
        exec.scheduleWithFixedDelay(task, delay, delay, TimeUnit.MINUTES);
        this.executor = exec;
        ConnectivityManager cm = this.getSystemService(ConnectivityManager.class);
        if (cm != null) {
            NetworkChangeCallback callback = new NetworkChangeCallback(this, (byte) 0);

            try {
                cm.registerDefaultNetworkCallback(callback);
                this.networkCallback = callback;
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }

    }

    @Override
    public final void onDestroy() {
        NetworkChangeCallback callback = this.networkCallback;
        if (callback != null) {
            Object result;
            try {
                ConnectivityManager cm = this.getSystemService(ConnectivityManager.class);
                if (cm != null) {
                    cm.unregisterNetworkCallback(callback);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }

            tv2.a(result);
        }

        this.networkCallback = null;
        ExecutorService service = this.executor;
        if (service != null) {
            // shutdownNow drops queued runs and interrupts an IdleTask that is currently running.
            service.shutdownNow();
        }

        this.executor = null;
        synchronized (this.workers) {
            Collection values = this.workers.values();
            values.getClass();
            for (IdleWatcher watcher : (Collection<IdleWatcher>) values) {
                // running is cleared and the connection dropped before notifyAll, so a thread
                // woken from waiting on watcher.lock already sees running as false.
                watcher.running = false;
                watcher.disconnect();
                synchronized (watcher.lock) {
                    watcher.lock.notifyAll();
                }
            }

            this.workers.clear();
        }

        cv.s(this.scope, null);
        df3 status = IdleState.status;
        IdleStatus stopped = IdleStatus.STOPPED;
        status.getClass();
        status.j(null, stopped);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        this.startForegroundNotification();
        return 1;
    }

    static {
        DEFAULT_FLAG = 0;
        Companion = new IdleServiceCompanion();
    }
}
