/*
 * kotlinx.coroutines' internal completion-handler registration on a job.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobNode;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static DisposableHandle invokeOnCompletion(Job job, boolean invokeImmediately, JobNode handler) {
        return JobKt.invokeOnCompletion(job, invokeImmediately, handler);
    }

    /** The import icon of the key and certificate pieces. */
    public static androidx.compose.ui.graphics.vector.ImageVector importIcon() {
        return PieceIcons.importIcon();
    }
}
