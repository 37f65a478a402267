/*
 * Import button of the key import dialog (PgpKeyUi.ImportConfirmButton): imports the parsed keys
 * (fourth) with the AppComponent (third), closing the dialog (second) and then telling first.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyImportConfirmLambda implements Function2 {
    public final byte kind;

    public OneArgCallback first;
    public NoArgCallback second;
    public AppComponent third;
    public List fourth;
    public Context fifth;

    public KeyImportConfirmLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.ImportConfirmButton(first, second, third, fourth, fifth, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
