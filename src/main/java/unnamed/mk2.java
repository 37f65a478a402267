/*
 * Label content of a text context menu item (kind 16): the dl3 item's label in q_2. Kind 29: the
 * notification screen's button for a missing push app (q_2 the context).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class mk2 implements Function2 {
    public final byte kind;
    public Object q_2;

    public mk2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind == 29) {
            // The missing push app row's button (NotificationsKt): q_2 is the context.
            NotifyParts.InstallDistributor((android.content.Context) q_2, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        UiBodies.label(((dl3) q_2).b, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
