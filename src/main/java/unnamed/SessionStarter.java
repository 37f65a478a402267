/*
 * Callback that, once a DataHub arrives, builds the owner's processor and then releases queued
 * callbacks. onStart stores the hub and fills a MailSyncSettings with every code-point sequence
 * from CodePointSets.all(). It publishes that as state.processor, then under the owner's write
 * lock sets loadState to 1 and moves pendingCallbacks into a local list, which it posts to the
 * main handler. onFailure only forwards the throwable to the owner.
 */
package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class SessionStarter extends LoadCallback {
    public LoaderState startState;

    @Override
    public final void onFailure(Throwable th) {
        LoaderState state = this.startState;
        LoaderHost host = state.owner;
        host.onLoadFailed(th);
    }

    @Override
    public final void onStart(DataHub dataHub) {
        LoaderState state = this.startState;
        state.repository = dataHub;
        DataHub dataHub2 = state.repository;
        LoaderHost host = state.owner;
        EmptyMarker emptyMarker = host.marker;
        ProcessorConfig config = host.config;
        Set sequences = CodePointSets.all();
        MailSyncSettings builder = new MailSyncSettings((byte) 8);
        builder.first = emptyMarker;
        builder.second = dataHub2;
        builder.third = config;
        if (!sequences.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) sequences) {
                int length = codePoints.length;
                String str2 = new String(codePoints, 0, length);
                Marker holder = new Marker((byte) 0);
                holder.text = str2;
                // The fence keeps the holder's text store ordered before the stores made by
                // insert.
                VarHandle.storeStoreFence();
                builder.insert(str2, 0, str2.length(), 1, true, holder);
            }
        }
        // Keeps all insert stores ordered before the processor field is written.
        VarHandle.storeStoreFence();
        state.processor = builder;
        LoaderHost host2 = state.owner;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) host2.lock).writeLock().lock();
        try {
            host2.loadState = 1;
            arrayList.addAll(host2.pendingCallbacks);
            host2.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) host2.lock).writeLock().unlock();
        }
        Handler handler = host2.mainHandler;
        // The dispatch gets the copied list and the loadState read after unlock, never the live
        // pending list.
        byte loadState = host2.loadState;
        handler.post(new CallbackDispatch(arrayList, loadState, null));
    }
}
