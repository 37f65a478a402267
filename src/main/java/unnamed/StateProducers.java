/*
 * Static entry points into Compose's produceState and rememberSaveable, under the names the
 * screens use: state produced by a suspending producer that restarts when its keys change, and
 * state saved across configuration changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateProducers {
    private StateProducers() {
    }

    public static State produceState(Object initialValue, Object[] keys, Function2 producer, Composer composer) {
        return SnapshotStateKt.produceState(initialValue, keys, producer, composer, 0);
    }

    public static State produceStateKeyed(Object key1, Object key2, Object key3, Function2 producer, Composer composer) {
        return SnapshotStateKt.produceState(null, key1, key2, key3, producer, composer, 0);
    }

    public static State produceStateWithInitial(Object initialValue, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, key1, key2, producer, composer, changed);
    }

    /** rememberSaveable with the default saver and key (default bits 1 and 2). */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, null, null, (Function0<Object>) init, composer, changed, 6);
    }
}
