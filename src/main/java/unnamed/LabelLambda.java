/*
 * Row content of a button (kind 1): the String in field as its label.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LabelLambda implements Function3 {
    public final byte kind;
    public Object field;

    public LabelLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        UiBodies.label((String) field, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
