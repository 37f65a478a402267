/*
 * Follows a view's system-bar insets (system bars combined with tappable elements), both as they
 * are now and ignoring visibility, and tells its consumers whenever either changes. attach
 * installs a MailCommand listener that does the comparing and notifying.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class InsetsTracker {
    public final ArrayList consumers = new ArrayList();
    public Insets visibleInsets = Insets.NONE;
    public Insets stableInsets = Insets.NONE;

    /** Starts listening to the view's insets and asks for a fresh dispatch. */
    public final void attach(View view) {
        MailCommand listener = new MailCommand((byte) 0);
        listener.context = this;
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        ViewCompat.requestApplyInsets(view);
    }

    public final void detach(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, null);
    }

    /** Adds a consumer and gives it the current values at once. */
    public final void add(InsetsConsumer consumer) {
        this.consumers.add(consumer);
        consumer.visibleInsets = this.visibleInsets;
        consumer.stableInsets = this.stableInsets;
        consumer.refresh();
    }

    public final void remove(InsetsConsumer consumer) {
        this.consumers.remove(consumer);
    }
}
