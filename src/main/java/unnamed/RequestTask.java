/*
 * Composable content lambdas merged into one class (Function2 of composer and changed flags);
 * kind selects the body. Kind 3 shows the fingerprint of the ServerCertificate in field in
 * monospace, kind 10 shows the String in field as a label.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestTask implements Function2 {
    public final byte kind;
    public Object field;

    public RequestTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 3:
                UiBodies.monoText(((ServerCertificate) field).fingerprint, (Composer) composer, 0);
                return Unit.INSTANCE;
            case 10:
                UiBodies.label((String) field, (Composer) composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("RequestTask kind " + kind + " has no body");
        }
    }
}
