/*
 * A three-argument composable callback that draws the held drawable through DrawableHelpers with
 * 48 when Event.isSkipping returns true, and otherwise ends the event. Every $flag$ value takes
 * this same path.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableLambda extends java.lang.Object implements ComposeFunction {
    public Drawable drawable;
    /**
     * Picks the switch branch and is fixed at construction.
     */
    public final byte $flag$;

    public DrawableLambda(byte flag) {
        $flag$ = flag;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
	UnitValue unit = UnitValue.INSTANCE;
	switch ($flag$) {
            case 0: {
                long size = ((LongBox) first).value;
                Event event = (Event) second;
                int flags = ((Number) third).intValue();
                // isSkipping gets bit 0 of flags and whether bits 0 and 4 together are other than
                // exactly 16: flags 16 gives false, while 17 or 0 gives true.
                if (event.isSkipping(flags & 1, (flags & 17) != 16)) {
                    DrawableHelpers.INSTANCE.draw(drawable, event, 48);
                } else {
                    event.end();
                }
                return unit;
            }
            default: {
                long size = ((LongBox) first).value;
                Event event = (Event) second;
                int flags = ((Number) third).intValue();
                if (event.isSkipping(flags & 1, (flags & 17) != 16)) {
                    DrawableHelpers.INSTANCE.draw(drawable, event, 48);
                } else {
                    event.end();
                }
                return unit;
            }
        }
    }
}
