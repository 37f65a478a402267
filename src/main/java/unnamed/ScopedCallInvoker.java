/*
 * Adapts a two-argument call into d61.b, passing the stored request, tag, scope and delay along
 * with the event from first. The low bit of flags is forced on for updateChangedFlags, so 0 becomes 1 and 6
 * becomes 7, and second is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;

public final class ScopedCallInvoker implements u01
{
    public Modifier scope;
    public long delayMillis;
    public int flags;
    public Painter request;
    public String tag;

    @Override
    public final Object d(Object first, Object second) {
        Painter request = this.request;
        String tag = this.tag;
        Modifier scope = this.scope;
        long delayMillis = this.delayMillis;
        int flags = this.flags;
        Composer event = (Composer) first;
        d61.b(request, tag, scope, delayMillis, event, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
