/*
 * Static entry points into Kotlin's Result failure check and material3's content colour and text
 * style provider, under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Provides the colour and text style to content (material3's ProvideContentColorTextStyle). */
    public static void setContent(long color, TextStyle style, Function2 content, Composer composer, int changed) {
        ContentColors.provide(color, style, content, composer, changed);
    }
}
