/*
 * Save functions of the library's Savers (a Saver's save: scope and value in, a saveable value
 * out), merged into one class; kind picks the body. Kind 17 saves a TextFieldValue as the list
 * [its text through the AnnotatedString saver, its selection through the TextRange saver].
 */
package unnamed;

import java.util.ArrayList;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import kotlin.jvm.functions.Function2;

public final class WriterSaver implements Function2 {
    public final byte kind;

    public WriterSaver(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        switch (kind) {
            case 17: {
                TextFieldValue field = (TextFieldValue) value;
                ArrayList<Object> saved = new ArrayList<>(2);
                saved.add(SaversKt.save(field.text, SaversKt.getAnnotatedStringSaver(), (SaverScope) scope));
                saved.add(SaversKt.save(TextRangeBoxes.box(field.selection), (Saver) SaversKt.getSaver(TextRange.Companion), (SaverScope) scope));
                return saved;
            }
            default:
                throw new IllegalStateException("WriterSaver kind " + kind + " has no body");
        }
    }
}
