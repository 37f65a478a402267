/*
 * State of a drag-to-settle gesture: its phase, the animation used to settle and the callbacks for
 * the start and the end of a drag.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.jvm.functions.Function1;

public final class DragState {
    public DragPhase phase;
    public final AnimationSpec spec;
    public final Function1 onStart;
    public final Function1 onEnd;

    public DragState(DragPhase phase, AnimationSpec spec, Function1 onStart, Function1 onEnd) {
        this.phase = phase;
        this.spec = spec;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }
}
