/*
 * "Look up" button of the WKD dialog (PgpKeyUi.WkdSearchButton); the job of the running lookup is
 * kept in first, the lookup state in sixth.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WkdSearchLambda implements Function2 {
    public final byte kind;

    public MutableState first;
    public String second;
    public String third;
    public CoroutineScope fourth;
    public AppComponent fifth;
    public State sixth;

    public WkdSearchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.WkdSearchButton(fourth, fifth, second, third, (MutableState) sixth, first, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
