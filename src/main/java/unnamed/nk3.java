/*
 * Runs one action of a text classification (kind 1): sends the RemoteAction's pending intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import kotlin.Unit;

public final class nk3 implements f01 {
    public final byte kind;
    public Object q;

    public nk3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        try {
            ((RemoteAction) q).getActionIntent().send();
        } catch (PendingIntent.CanceledException e) {
            // The app behind the action is gone; there is nothing left to run.
        }
        return Unit.INSTANCE;
    }
}
