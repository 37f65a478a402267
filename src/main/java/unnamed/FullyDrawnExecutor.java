/*
 * ComponentActivity's fully-drawn executor: runs the reporter's work on the next draw of the
 * content, and stops watching draws once the activity reported fully drawn or, failing that,
 * once the uptime passes endWatchTimeMillis.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.FullyDrawnReporter;

import java.util.concurrent.Executor;

/**
 * viewCreated registers this draw listener once and sets onDrawScheduled. execute keeps the
 * runnable in currentRunnable, and a later call replaces one not yet run. While the listener is
 * registered, execute invalidates the decor view so that onDraw runs the work. Otherwise it posts
 * the work to the next animation frame. When onDraw stops watching, it clears onDrawScheduled and
 * posts this, so run removes the listener after the draw pass.
 */
public final class FullyDrawnExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public BaseActivity activity;
    public long endWatchTimeMillis;
    public Runnable currentRunnable;
    public boolean onDrawScheduled;

    public void viewCreated(View view) {
        if (!onDrawScheduled) {
            onDrawScheduled = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    public void activityDestroyed() {
        // Drops a pending posted removal and the listener, so neither outlives the activity.
        View decorView = activity.getWindow().getDecorView();
        decorView.removeCallbacks(this);
        decorView.getViewTreeObserver().removeOnDrawListener(this);
    }

    @Override
    public void execute(Runnable runnable) {
        currentRunnable = runnable;
        View decorView = activity.getWindow().getDecorView();
        if (onDrawScheduled) {
            // invalidate must be called on the UI thread; postInvalidate works from any thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(() -> {
                // The null check skips the work if a draw already ran and cleared it.
                Runnable pending = currentRunnable;
                if (pending != null) {
                    pending.run();
                    currentRunnable = null;
                }
            });
        }
    }

    @Override
    public void onDraw() {
        Runnable runnable = currentRunnable;
        if (runnable != null) {
            runnable.run();
            currentRunnable = null;
            FullyDrawnReporter reporter = activity.getFullyDrawnReporter();
            if (reporter.isFullyDrawnReported()) {
                onDrawScheduled = false;
                // A draw listener can't be removed while draws are dispatched, so run removes it
                // after posting.
                activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > endWatchTimeMillis) {
            onDrawScheduled = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
