/*
 * Recomposes PgpComposables.PassphraseField with the arguments of its last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PassphraseFieldRestartLambda implements Function2 {
    /**
     * The fields hold PassphraseField's arguments in call order: text, change callback, label,
     * shown, modifier, failed, done callback and visibility toggle.
     */
    public String first;
    public OneArgCallback second;
    public String third;
    public boolean fourth;
    public Modifier fifth;
    public boolean sixth;
    public NoArgCallback seventh;
    public NoArgCallback eighth;
    public byte ninth;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read, so a restart always calls PassphraseField and never skips.
        Composer composer = (Composer) composerArg;
        // ninth goes into the last int slot, the one PassphraseBody fills with 0.
        PgpComposables.PassphraseField(first, second, third, fourth, fifth, sixth, seventh, eighth, composer,
                ChangedFlags.update(1), ninth);
        return Unit.INSTANCE;
    }
}
