/*
 * Runs one of two callbacks, chosen by the kind byte fixed at construction. Kind 0 takes a
 * ClickEvent and launches a MailActionContinuation on manager. Any other kind takes a Uri and
 * launches a KeyActionCoroutine with the key id held in flag. The manager, context and flag fields
 * must be set before invoke runs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UriPickerAction implements Function1 {
    public final byte kind;
    public MailSyncManager manager;
    public Context context;
    public MutableFlag flag;

    public UriPickerAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object path) {
        switch (kind) {
            case 0: {
                MailSyncManager mailManager = manager;
                final Context context = this.context;
                final MutableFlag state = flag;
                ClickEvent event = (ClickEvent) path;
                // getClass throws NullPointerException on a null event, so no job starts for a
                // null argument.
                event.getClass();
                Coroutines.launchJob(mailManager, new MailActionContinuation(mailManager, event, context, state, null, (byte) 3));
                return Unit.INSTANCE;
            }
            default: {
                MailSyncManager profile = manager;
                final MutableFlag state = flag;
                Context encodingManager = this.context;
                Uri targetUri = (Uri) path;
                String keyId = (String) state.getValue();
                // The stored key id is cleared before the null check, so it is consumed even when
                // targetUri is null and no job starts.
                state.setValue(null);
                if (targetUri != null && keyId != null) {
                    Coroutines.launchJob(profile, new KeyActionCoroutine(encodingManager, targetUri, keyId, null, (byte) 6));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
