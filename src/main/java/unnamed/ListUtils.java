/*
 * Static entry points into library functions, under the name the callers use.
 */
package unnamed;

import kotlinx.coroutines.Job;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** A stored entry's tag line compared with the expected tag (Kotlin ==). */
    public static boolean hasTag(String tag, String expected) {
        return Intrinsics.areEqual(tag, expected);
    }

    public static <T> Object runWithContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static <T> List<T> listOfNotNull(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static <T> List<T> listOfNotNull(T[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static boolean equalsNullSafe(String a, String b) {
        return Intrinsics.areEqual(a, b);
    }

    /** kotlinx.coroutines' launch; mask bit 1 means the default context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start,
                block);
    }

    /**
     * Cancels one unit of work by work-spec id, as WorkManager's CancelWorkRunnable does: the
     * work and everything depending on it is marked cancelled unless already finished, the
     * processor stops it and every scheduler drops it.
     */
    public static void cancelWorkById(WorkManagerImpl workManager, String workSpecId) {
        WorkDatabase database = workManager.getWorkDatabase();
        WorkSpecDao workSpecDao = database.workSpecDao();
        DependencyDao dependencyDao = database.dependencyDao();
        ArrayList<String> pending = new ArrayList<>();
        pending.add(workSpecId);
        while (!pending.isEmpty()) {
            String id = pending.remove(pending.size() - 1);
            WorkInfo.State state = workSpecDao.getState(id);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setCancelledState(id);
            }
            pending.addAll(dependencyDao.getDependentWorkIds(id));
        }
        workManager.getProcessor().stopAndCancelWork(workSpecId, WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        for (Scheduler scheduler : workManager.getSchedulers()) {
            scheduler.cancel(workSpecId);
        }
    }

    /** Kotlin's lateinit check: throws UninitializedPropertyAccessException for the property. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's Intrinsics.compare of two ints. */
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /** A plain list row with an icon and a text, tapped for onClick (SettingsItem.listRow). */
    public static void listItem(ImageVector icon, String text, long textColor, long iconColor, Function0 onClick, Composer composer, int changed, int defaults) {
        SettingsItem.listRow(icon, text, textColor, iconColor, onClick, composer, changed, defaults);
    }

    /** Kotlin == of two nullable values. */
    public static boolean equalsNullSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Kotlin's compareValues of two ints (Intrinsics.compare). */
    public static int compareInts(int a, int b) {
        return Intrinsics.compare(a, b);
    }
}
