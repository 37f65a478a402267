/*
 * Captures the arguments of a `SettingsItem.render` call so the call can be repeated later with a
 * new `Event`. The first argument of `invoke` is that event and the second is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScopedRender implements Function2 {
    public Function1 spec;
    public byte flags;
    public Object value;
    public ImageVector state;
    public String tag;
    public String title;
    public List items;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String title = this.title;
        List items = this.items;
        Object value = this.value;
        ImageVector state = this.state;
        String tag = this.tag;
        Function1 spec = this.spec;
        byte flags = this.flags;
        Composer event = (Composer) obj;

        // The changed flags passed are always `ChangedFlags.update(1)`, and the stored `flags`
        // byte is passed through unchanged.
        SettingsItem.render(title, items, value, state, tag, spec, event, ChangedFlags.update(1), flags);
        return Unit.INSTANCE;
    }
}
