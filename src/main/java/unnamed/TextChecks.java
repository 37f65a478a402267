/*
 * Static entry point into Kotlin's CharSequence.isBlank, under the name the callers use.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
