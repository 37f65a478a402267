/*
 * The empty stack trace that preallocated cancellation exceptions install from fillInStackTrace
 * (Kotlin's emptyArray() of StackTraceElement); render is foundation's BasicText as a restart lambda
 * calls it (MaterialPieces.basicText).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class TextLayoutSupport {
    private TextLayoutSupport() {
    }

    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    public static void render(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Composer composer, int changed, int defaults) {
        MaterialPieces.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, composer, changed, defaults);
    }
}
