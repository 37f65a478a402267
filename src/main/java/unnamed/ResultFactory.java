/*
 * Static entry points into AndroidX core's bundleOf, Kotlin's Result createFailure and Compose's
 * RectangleShape, under the name the callers use, and the way from a context to the app's
 * container (get, from, appComponentOf).
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.ResultKt;

public final class ResultFactory {
    private ResultFactory() {
    }

    @SafeVarargs
    public static Bundle createBundle(Pair<String, ? extends Object>... pairs) {
        return BundleKt.bundleOf(pairs);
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
}
