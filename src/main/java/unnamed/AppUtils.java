/*
 * Static entry point into a Compose graphics constant, under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.raldevex.mailctrl.MailCtrlApp;

public final class AppUtils {
    private AppUtils() {
    }

    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();

    /** The app's container, held by the application object. */
    public static AppContainer appContainer(Context context) {
        return ((MailCtrlApp) context.getApplicationContext()).container;
    }

    /** What a failure says to the user: its message, or its type when it has none. */
    public static String errorMessage(Throwable failure) {
        String message = failure.getMessage();
        return message != null && !message.isEmpty() ? message : failure.getClass().getSimpleName();
    }

    public static void EmptyState(ImageVector icon, String title, String body, String actionLabel, Object onAction, Modifier modifier,
            Composer composer, int changed, int defaults) {
        MailScreensUi.EmptyState(icon, title, body, actionLabel, onAction, modifier, composer, changed, defaults);
    }
}
