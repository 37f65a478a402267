/*
 * Runnables that wrap work for their owner, picked by kind. Kind 7 runs the task of a
 * SerialExecutor and then lets it start the next one. Kind 6 is a work time limit that fired:
 * it stops the work of its token (WorkManager's stop reason TIMEOUT) through the launcher the
 * owning DataHub keeps in buffer.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;

public final class WrappedTask implements Runnable {
    public final byte kind;
    public Object owner;
    public Runnable runnable;
    public Object token;

    public WrappedTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((WorkLauncher) ((DataHub) owner).buffer).stopWork((StartStopToken) token, WorkInfo.STOP_REASON_TIMEOUT);
                return;
            default:
                try {
                    runnable.run();
                } finally {
                    ((SerialExecutor) owner).scheduleNext();
                }
        }
    }
}
