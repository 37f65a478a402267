/*
 * MotionEvent callbacks of the pointer interop, picked by kind. Kind 26: hands the event (a
 * cancel) to the view's touch handler in captured0 (InteropState), ignoring its answer.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerLambda implements q01 {
    public final byte kind;
    public Object captured0;

    public PointerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object h(Object value) {
        switch (kind) {
            case 26:
                ((Function1) ((InteropState) captured0).getOnTouchEvent()).invoke((MotionEvent) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("PointerLambda kind " + kind);
        }
    }
}
