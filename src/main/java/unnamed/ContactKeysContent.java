/*
 * "Contact keys" group of the key list screen (PgpKeyUi.ContactKeys).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda that draws the contact keys group from the four captured fields, which
 * must be set before the composer invokes it; kind is stored but not read here.
 */
public final class ContactKeysContent implements Function2 {
    public final byte kind;

    public List first;
    public RouteNavigator second;
    public State third;
    public MutableState fourth;

    public ContactKeysContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean no input changed; only then, and only when the composer
        // permits skipping, is the group skipped.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.ContactKeys(first, second, third, fourth, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
