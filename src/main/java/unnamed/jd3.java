/*
 * Snapshot state helpers: b makes a state derived from a calculation.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class jd3 {
    private jd3() {
    }

    public static State b(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }
}
