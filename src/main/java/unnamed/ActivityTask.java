/*
 * Runnable that either initializes the activity through ActivityHelper or, for any other kind,
 * registers an idle handler for it; activity must be set before run.
 */
package unnamed;

import android.os.Looper;
import android.os.MessageQueue;

import com.raldevex.mailctrl.MainActivity;

import java.lang.invoke.VarHandle;

public final class ActivityTask implements Runnable {
    public final byte kind;
    public MainActivity activity;

    public ActivityTask(byte i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                ActivityHelper.init(activity);
                break;
            default:
                MainActivityCompanion companion = MainActivity.Companion;
                // Looper.myQueue needs a Looper on the running thread, and the fence orders the
                // handler's field write before the handler is published to the queue.
                MessageQueue messageQueue = Looper.myQueue();
                ActivityIdleHandler idleHandler = new ActivityIdleHandler();
                idleHandler.activity = activity;
                VarHandle.storeStoreFence();
                messageQueue.addIdleHandler(idleHandler);
                break;
        }
    }
}
