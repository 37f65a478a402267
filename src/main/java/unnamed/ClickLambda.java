/*
 * Click handlers merged into one class; kind selects the body. Kind 0 selects the identity in
 * field1 for editing (stores it in the MutableState in field); kind 2 runs the Function0 in target
 * and reports the click handled; kind 5 ends the snooze of the Snoozed message in field through the
 * app component in field1.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.raldevex.mailctrl.data.local.Snoozed;
import kotlin.Unit;

public final class ClickLambda implements f01 {
    public final byte kind;
    public Object field;
    public Object field1;
    public f01 target;

    public ClickLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                ((MutableState) field).setValue(field1);
                return Unit.INSTANCE;
            case 2:
                target.a();
                return Boolean.TRUE;
            case 5: {
                MailSyncManager manager = (MailSyncManager) field1;
                Snoozed snoozed = (Snoozed) field;
                Checks.launch(manager.scope, null, null, new SnoozeEndJob(manager, snoozed), 3);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ClickLambda kind " + kind + " has no body");
        }
    }
}
