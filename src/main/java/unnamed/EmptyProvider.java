/*
 * One-argument lambdas the compiler merged into a single class; kind picks the body. Kind 3
 * formats a byte as two lowercase hex digits, kinds 5 and 6 are the contact store's sort keys
 * (own certificates first, then by subject name), kind 12 tells from Resources whether the
 * night theme is on (the system bar style's default).
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class EmptyProvider implements Function1 {
    public final byte kind;

    public EmptyProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 3:
                return String.format("%02x", (Byte) value);
            case 5:
                return ((RecipientInfo) value).recipient == null;
            case 6:
                return ((RecipientInfo) value).address.subjectName.toLowerCase(Locale.ROOT);
            case 12:
                return (((Resources) value).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            case 25: {
                // Restores a TextFieldValue saved by WriterSaver kind 17: [text, selection].
                java.util.List saved = (java.util.List) value;
                androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.AnnotatedString)
                        androidx.compose.ui.text.SaversKt.getAnnotatedStringSaver().restore(saved.get(0));
                Object selection = androidx.compose.ui.text.SaversKt.getSaver(androidx.compose.ui.text.TextRange.Companion).restore(saved.get(1));
                return new TextFieldValue(text, TextRangeBoxes.unbox(selection), null);
            }
            default:
                throw new IllegalStateException("EmptyProvider kind " + kind + " has no body");
        }
    }
}
