/*
 * State of a Compose pointer-interop filter (the bridge that hands Compose pointer input to an
 * Android View as MotionEvents): the view's touch handler, and whether the view asked its
 * parents not to intercept its events.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class InteropState {
    public Function1<MotionEvent, Boolean> onTouchEvent;
    public boolean interceptDisallowed;

    public Function1<MotionEvent, Boolean> getOnTouchEvent() {
        return onTouchEvent;
    }
}
