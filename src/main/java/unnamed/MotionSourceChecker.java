/*
 * Decides whether a pointer event batch qualifies. It is true when every change has type 2, or
 * when the first other change comes with an input event from one of the two tested sources.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class MotionSourceChecker
{
    public static final m43 defaultIndicator = tl2.d1;

    public static final boolean hasOnlyPointerEvents(nm2 events) {
        List changes = events.a;
        int size = changes.size();
        int index = 0;
        // Stops at the first change whose type is not 2. The source test reads the batch's event,
        // not that change, so this one test decides for all remaining changes.
        while (index < size) {
            if (((um2) changes.get(index)).i == 2) {
                index++;
                continue;
            }
            // otherwise the event must come from a mouse (8194) or a touchpad (1048584)
            InputEvent event = events.a();
            if (event == null || !event.isFromSource(8194)) {
                InputEvent sameEvent = events.a();
                if (sameEvent == null || !sameEvent.isFromSource(1048584)) {
                    return false;
                }
            }
            break;
        }
        return true;
    }
}
