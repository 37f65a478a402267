/*
 * Unlock button of the passphrase dialog (PgpKeyUi.PassphraseConfirmButton).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PassphraseConfirmLambda implements Function2 {
    public final byte kind;

    public CoroutineScope first;
    public MutableState second;
    public MutableState third;
    public MutableState fourth;
    public AppComponent fifth;
    public KeyInfo sixth;
    public OneArgCallback seventh;

    public PassphraseConfirmLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits of changed equal 2 when the caller reports no changed arguments; only
        // then, and only while the composer allows skipping, is the button left as it was by
        // jumping to the end of its group.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The captured fields are passed in PassphraseConfirmButton's order: scope, app, key,
            // unlock callback, then the passphrase, failed and unlocking states.
            PgpKeyUi.PassphraseConfirmButton(first, fifth, sixth, seventh, second, third, fourth, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
