/*
 * Handles menu-item clicks, with the kind chosen at construction deciding what a click does. Kind
 * 0 forwards a click id to an owner's handler; any other kind launches a text classification's
 * intent through a PendingIntent. target and payload must hold the types that the chosen kind
 * casts them to. Every click is reported as handled.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextClassificationClickListener
        implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public Object target;
    public Object payload;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            default:
                Context context = (Context) this.target;
                TextClassification classification = (TextClassification) this.payload;
                String text = classification.getText();
                // The request code is the hash of the classified text, or 0 for null text, so
                // texts with different hashes get separate PendingIntents.
                PendingIntent activity = PendingIntent.getActivity(
                        context,
                        text != null ? text.hashCode() : 0,
                        classification.getIntent(),
                        201326592
                );
                try {
                    ActivityOptions options = ActivityOptions.makeBasic();
                    // The background-activity start mode passed depends on whether the device runs
                    // API level 36 or newer.
                    if (Build.VERSION.SDK_INT >= 36) {
                        options.setPendingIntentBackgroundActivityStartMode(
                                (int) 4
                        );
                    } else {
                        options.setPendingIntentBackgroundActivityStartMode(
                                (int) 1
                        );
                    }
                    activity.send(options.toBundle());
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled PendingIntent is only logged, and the click still counts as
                    // handled.
                    Log.e(
                            "TextClassification",
                            "error sending pendingIntent: " + activity + " error: " + e
                    );
                }
                return true;
            case 0:
                ClickOwner clickOwner = (ClickOwner) this.target;
                ClickData clickData = (ClickData) this.payload;
                // Only the id from the click data reaches the handler.
                clickOwner.handler.dispatch(clickData.id);
                return true;
        }
    }

    public TextClassificationClickListener(byte b) {
        this.kind = b;
    }
}
