/*
 * Static entry points into kotlin.Result's internal representation (createFailure,
 * throwOnFailure) and Compose's TextUnit constructors, under the names the callers use.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.ResultKt;

public final class ResultKt2 {
    private ResultKt2() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    // TextUnit(value, type), with the type given as its packed TextUnitType.
    public static long textUnit(float value, long type) {
        return TextUnitKt.pack(type, value);
    }

    /** Logs an error that was caught and is otherwise ignored. */
    public static void logError(Throwable error) {
        android.util.Log.w("MailCtrl", "Ignored error", error);
    }

    /**
     * Opens the share sheet for a file the app wrote to its shared cache directory, through the
     * app's FileProvider (read permission granted to the receiving app).
     */
    public static void shareFile(android.content.Context context, java.io.File file, String mimeType) {
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType(mimeType)
                .putExtra(android.content.Intent.EXTRA_STREAM, uri)
                .putExtra(android.content.Intent.EXTRA_TITLE, file.getName())
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        android.content.Intent chooser = android.content.Intent.createChooser(send, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** The app's string with the given id, read in a composition (stringResource). */
    public static String getString(int id, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }
}
