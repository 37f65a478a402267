/*
 * Cancel button of a PGP dialog (PgpKeyUi.DismissButton): calls the dialog's dismiss callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda for a dialog's dismiss slot. Each call either emits
 * PgpKeyUi.DismissButton with the callback in first, or skips the group when nothing changed.
 */
public final class DismissButtonLambda implements Function2 {
    public final byte kind;

    public NoArgCallback first;

    public DismissButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Changed bits of 2 mean no parameter changed. The group is skipped only then, and only
        // while the composer is skipping; otherwise the button is emitted again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PgpKeyUi.DismissButton(first, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
