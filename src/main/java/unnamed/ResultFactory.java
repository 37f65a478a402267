/*
 * Static entry points into Kotlin's Result createFailure and Compose's
 * RectangleShape, under the name the callers use, and the way from a context to the app's
 * container (get, from, appComponentOf).
 */
package unnamed;

import android.content.Context;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.ResultKt;

public final class ResultFactory {
    private ResultFactory() {
    }

    /** The battery icon of the push app's battery row. */
    public static androidx.compose.ui.graphics.vector.ImageVector batteryIcon() {
        return NotifyParts.batteryIcon();
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static final Shape rectangle = RectangleShapeKt.getRectangleShape();

    /** The app's container, reached through the application of the context. */
    public static MailSyncManager get(Context context) {
        return ExceptionText.container(context);
    }

    public static MailSyncManager from(Context context) {
        return ExceptionText.container(context);
    }

    public static AppComponent appComponentOf(Context context) {
        return ExceptionText.container(context);
    }

    /**
     * An empty-state panel (icon, title, body, modifier, action label and action) as
     * MailScreensUi.EmptyState draws it; default bits 3-5 leave out the modifier, label and action.
     */
    public static void emptyState(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String body, androidx.compose.ui.Modifier modifier, String actionLabel, Object onAction, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int mapped = (defaults & 7) | ((defaults & 8) != 0 ? 0x20 : 0) | ((defaults & 0x10) != 0 ? 8 : 0) | ((defaults & 0x20) != 0 ? 0x10 : 0);
        MailScreensUi.EmptyState(icon, title, body, actionLabel, onAction, modifier, composer, changed, mapped);
    }
}
