/*
 * Click actions merged into one class; kind selects the body. Kind 11 shows a tooltip (X, a
 * TooltipState) from the scope in q and reports the long click handled; kind 20 runs a text context
 * menu item (q) for the menu session in X.
 */
package unnamed;

import androidx.compose.material3.TooltipState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class y4 implements f01 {
    public final byte kind;
    public Object q;
    public Object X;

    public y4(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 11:
                Checks.launch((CoroutineScope) q, null, null, new TooltipShowJob((TooltipState) X), 3);
                return Boolean.TRUE;
            case 20:
                ((dl3) q).d.h(X);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("y4 kind " + kind + " has no body");
        }
    }
}
