/*
 * Stored call that redraws an icon through IconContent.render with the captured icon, description,
 * controller and color. It passes its first argument as the event and ignores the second. The
 * changed mask is ORed with 0x1 and then passed through Bits.updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TextFieldInvalidateLambda implements Function2 {
    public ImageVector icon;
    public String description;
    public Modifier controller;
    public long color;
    public int changed;
    public byte defaults;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ImageVector icon = this.icon;
        final String description = this.description;
        final Modifier controller = this.controller;
        final long color = this.color;
        final int changed = this.changed;
        final byte defaults = this.defaults;
        final Composer event = (Composer)o;
        IconContent.render(icon, description, controller, color, event, Bits.updateChangedFlags(changed | 0x1), defaults);
        return Unit.INSTANCE;
    }
}
