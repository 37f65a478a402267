/*
 * Icon content of a text context menu entry: the Drawable in q, or the icon attribute of the menu
 * item in q (kinds 0 and 1 draw the same way).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class cl3 implements Function2 {
    public final byte kind;
    public Object q;

    public cl3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiBodies.menuIcon(q, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
