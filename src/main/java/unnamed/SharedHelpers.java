/*
 * Assorted library helpers under one name: BouncyCastle's bit interleaving for binary-field
 * squaring and ML-KEM's Montgomery reduction (package-private there, its two lines repeated), and
 * Compose's non-observable snapshot steps (Snapshot.withoutReadObservation).
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.bouncycastle.math.raw.Interleave;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Interleave.expand64To128 over len words of x into zz (the unreduced square). */
    public static void squareExpand(int len, long[] x, long[] zz) {
        Interleave.expand64To128(x, 0, len, zz, 0);
    }

    /** ML-KEM Reduce.montgomeryReduce (q = 3329, q^-1 = 62209 mod 2^16). */
    public static short montgomeryReduce(int a) {
        short u = (short) (a * 62209);
        return (short) ((a - u * 3329) >> 16);
    }

    public static Snapshot currentSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Snapshot enterNonObservable(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    public static void exitNonObservable(Snapshot previous, Snapshot nonObservable, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
