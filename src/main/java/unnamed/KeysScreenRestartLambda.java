/*
 * Recomposes PgpComposables.PgpKeysScreen, which has no arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeysScreenRestartLambda implements Function2 {
    public final byte kind;

    public KeysScreenRestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Ignores the incoming changed flags and always passes ChangedFlags.update(1), so every
        // restart of the screen hands PgpKeysScreen the same flags value, whatever the caller sent
        // in changedArg.
        PgpComposables.PgpKeysScreen(ChangedFlags.update(1), composer);
        return Unit.INSTANCE;
    }
}
