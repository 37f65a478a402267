/*
 * Static entry point into AndroidX core's bundleOf, under the name the callers use, and the
 * way from any context to the app's container (appComponent, container); LABEL is the add button's
 * label.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;

import com.raldevex.mailctrl.MailCtrlApp;

public final class ExceptionText {
    private ExceptionText() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ? extends Object>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** The app's container, reached through the application of any context. */
    public static AppComponent appComponent(Context context) {
        return container(context);
    }

    /** The app's container; MailCtrlApp.onCreate has built it before any component runs. */
    public static AppContainer container(Context context) {
        return ((MailCtrlApp) context.getApplicationContext()).container;
    }

    /** The add button's label (AppWidgets' add icon). */
    public static final Function3 LABEL = AppWidgets.getAddIconLabel();

    /** What a failure says to the user: its message, or its type when it has none. */
    public static String describe(Throwable failure) {
        return AppUtils.errorMessage(failure);
    }

    /** What a failure says to the user, as a send failure shows it. */
    public static String toMessage(Throwable failure) {
        return AppUtils.errorMessage(failure);
    }
}
