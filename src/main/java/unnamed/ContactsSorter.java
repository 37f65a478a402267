/*
 * One-argument lambdas merged into one class; kind selects the body. Kind 1 is a text field's
 * onValueChange: it stores the new text in the MutableState held in field. Kind 7 stores a
 * measured size in the MutableState held in target. Kinds 3 and 4 are settings choices (the
 * account, the key algorithm) stored in the MutableState held in state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ContactsSorter implements q01, ClickAction {
    public final byte kind;
    public Object field;
    /** Kind 7: the state the measured size (a boxed IntSize) is written to. */
    public Object target;
    /** Kinds 3 and 4: the state the chosen value is written to. */
    public MutableState state;

    public ContactsSorter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object value) {
        switch (kind) {
            case 1:
                ((MutableState) field).setValue(value);
                return Unit.INSTANCE;
            case 3:
            case 4:
                state.setValue(value);
                return Unit.INSTANCE;
            case 7:
                ((MutableState) target).setValue(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ContactsSorter kind " + kind + " has no body");
        }
    }
}
