/*
 * Recomposes PgpComposables.KeyCard with the arguments of its last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyCardRestartLambda implements Function2 {
    public final byte kind;

    public KeyInfo first;
    public short second;
    public NoArgCallback third;
    public OneArgCallback fourth;

    public KeyCardRestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 of the saved flags, which Compose reads as a forced recomposition, and passes
        // the result through ChangedFlags.update. The short field second is widened to int first.
        // kind is not used.
        PgpComposables.KeyCard(first, third, fourth, composer, ChangedFlags.update(second | 1));
        return Unit.INSTANCE;
    }
}
