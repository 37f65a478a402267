/*
 * Options group of the key generation form (PgpKeyUi.GenerationOptions): account, key type and
 * validity.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.raldevex.mailctrl.data.accounts.Account;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountPickerLambda implements Function2 {
    public final byte kind;

    public MutableState first;
    public MutableIntState second;
    public MutableState third;
    public State fourth;
    public Account fifth;

    public AccountPickerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.GenerationOptions(fifth, first, third, second, fourth, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
