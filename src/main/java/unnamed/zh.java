/*
 * What the app's window shows that must stay private: b is true while content that must not be
 * captured is on screen (secure window), c while the app must not appear in the recent-apps
 * thumbnails. HOLDER keeps the current value in its X (a StateFlow) for the root content to collect.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class zh {
    public final boolean b;
    public final boolean c;

    public zh(boolean b, boolean c) {
        this.b = b;
        this.c = c;
    }

    public static final MutableStateFlow<zh> STATE = StateFlowKt.MutableStateFlow(new zh(false, false));

    public static final t04 HOLDER = holder();

    private static t04 holder() {
        t04 holder = new t04(null, null, null, 0L);
        holder.X = STATE;
        return holder;
    }
}
