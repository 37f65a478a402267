/*
 * Recomposes PgpComposables.WkdLookupResult with the arguments of its last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of the last WkdLookupResult call in first through fifth so that call can be
 * rerun; invoke ignores its second argument.
 */
public final class WkdLookupRestartLambda implements Function2 {
    public String first;
    public NoArgCallback second;
    public OneArgCallback third;
    public short fourth;
    public byte fifth;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get their lowest bit set before ChangedFlags.update.
        PgpComposables.WkdLookupResult(first, second, third, composer, ChangedFlags.update(fourth | 1), fifth);
        return Unit.INSTANCE;
    }
}
