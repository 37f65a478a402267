/*
 * Body of the passphrase dialog (PgpKeyUi.PassphraseBody): the key, its passphrase field and the
 * unlock state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The fields are filled in before composition. Their order is not PassphraseBody's argument order:
 * fifth, the key, goes first, and first, the callback, goes fifth.
 */
public final class PassphraseBodyLambda implements Function2 {
    public final byte kind;

    public OneArgCallback first;
    public MutableState second;
    public MutableState third;
    public MutableState fourth;
    public KeyInfo fifth;
    public FocusRequester sixth;
    public CoroutineScope seventh;
    public AppComponent eighth;
    public MutableState ninth;
    public State tenth;

    public PassphraseBodyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // This is the same skip rule as in other composable lambdas: (changed & 3) == 2 together
        // with a skipping composer jumps to the group end.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Zero is passed for both trailing int arguments, so none of the ten arguments is
            // marked as unchanged, and PassphraseBody compares each one itself.
            PgpKeyUi.PassphraseBody(fifth, sixth, seventh, eighth, first, ninth, second, third, fourth, tenth, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
