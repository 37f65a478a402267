/*
 * App-wide change announcements: channel holds the last change posted (observable snapshot
 * state, so composables reading it recompose), and post announces a new one even when it equals
 * the previous.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class EventBus {
    private EventBus() {
    }

    public static final MutableState<ChangeType> channel = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());

    public static void post(ChangeType change) {
        channel.setValue(change);
    }
}
