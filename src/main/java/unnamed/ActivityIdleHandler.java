/*
 * Runs the activity's deferred startup work (ActivityTask kind 0) the first time the main thread
 * goes idle, unless the activity is already finishing or gone; it then removes itself.
 */
package unnamed;

import android.os.MessageQueue;

import com.raldevex.mailctrl.MainActivity;

public final class ActivityIdleHandler implements MessageQueue.IdleHandler {
    public MainActivity activity;

    @Override
    public boolean queueIdle() {
        MainActivity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ActivityTask task = new ActivityTask((byte) 0);
            task.activity = activity;
            task.run();
        }
        return false;
    }
}
