/*
 * One-argument lambdas merged into one class; kind selects the body. Kind 14 tells whether a link
 * span overlaps the current match of the captured Matcher; kind 6 is a DisposableEffect body whose
 * result, when disposed, forgets the lazy item holder in field (its cached index goes back to -1).
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import java.util.regex.Matcher;

public final class CaptureLambda implements q01 {
    public final byte kind;
    public Object field;

    public CaptureLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object value) {
        switch (kind) {
            case 14: {
                Matcher matcher = (Matcher) field;
                LinkSpan span = (LinkSpan) value;
                return matcher.start() < span.end && matcher.end() > span.start;
            }
            case 6: {
                ok1 holder = (ok1) field;
                return (DisposableEffectResult) () -> holder.c = -1;
            }
            default:
                throw new IllegalStateException("CaptureLambda kind " + kind + " has no body");
        }
    }
}
