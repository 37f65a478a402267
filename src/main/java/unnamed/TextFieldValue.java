/*
 * Immutable text field state made of text, a selection packed into a long and an optional
 * composition range. Both ranges are clamped to the text length whenever one is built, so every
 * constructor and copy goes through that clamping.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;

import androidx.compose.ui.text.AnnotatedString;

public final class TextFieldValue {
    public static final Saver CODEC = Codecs.create(new WriterSaver((byte) 17), new EmptyProvider((byte) 25));

    public final AnnotatedString text;
    public final long selection;
    public final BooleanBox composition;

    /**
     * Bit 1 of i keeps the source text and bit 2 keeps the source selection; otherwise the given
     * values are used.
     */
    public static TextFieldValue copy$default(TextFieldValue textFieldValue, AnnotatedString annotatedString, long j, int i) {
        if ((i & 1) != 0) {
            annotatedString = textFieldValue.text;
        }
        if ((i & 2) != 0) {
            j = textFieldValue.selection;
        }
        BooleanBox textRange = (i & 4) != 0 ? textFieldValue.composition : null;
        return new TextFieldValue(annotatedString, j, textRange);
    }

    /**
     * Replaces only the text; the constructor clamps selection and composition again to the new
     * string's length.
     */
    public static TextFieldValue copyWithText(TextFieldValue textFieldValue, String str) {
        return new TextFieldValue(new AnnotatedString(str, java.util.Collections.emptyList(), java.util.Collections.emptyList()), textFieldValue.selection, textFieldValue.composition);
    }

    public TextFieldValue(AnnotatedString lens, long j, BooleanBox booleanBox) {
        super();

        this.text = lens;
        // ArrayOps.coerce keeps both ranges within the text length, so a value with shorter text
        // never holds a selection that runs past its end.
        this.selection = ArrayOps.coerce(lens.getText().length(), j);
        this.composition = booleanBox != null ? BooleanBox.of(ArrayOps.coerce(lens.getText().length(), booleanBox.value)) : null;
    }

    /**
     * Bit 1 of i gives empty text and bit 2 the BooleanBox.DEFAULT selection; composition is
     * always null.
     */
    public TextFieldValue(String str, long j, int i) {
        this(new AnnotatedString((i & 1) != 0 ? "" : str, java.util.Collections.emptyList(), java.util.Collections.emptyList()), (i & 2) != 0 ? BooleanBox.DEFAULT : j, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        Object obj4 = obj instanceof TextFieldValue ? obj : null;

        if (obj4 == null) {
            return false;
        }

        long j;

        // Selection is compared with BooleanBox.sameRange rather than ==, then composition and
        // text through Coroutines.equal.
        if (!(BooleanBox.sameRange(this.selection, j = ((TextFieldValue)obj4).selection))) {
            return false;
        }
        if (!(Coroutines.equal(this.composition, ((TextFieldValue)obj4).composition))) {
            return false;
        }
        if (!(Coroutines.equal(this.text, ((TextFieldValue)obj4).text))) {
            return false;
        }

        return true;
    }

    /**
     * Combines text, selection and composition's value; a null composition adds 0.
     */
    public int hashCode() {
        int result = text.hashCode() * 31;
        int hashSeed = BooleanBox.HASH_SEED;
        return HashUtils.combineLong(result, 31, selection) + (composition != null ? Long.hashCode(composition.value) : 0);
    }

    public String toString() {
        return "TextFieldValue(text='" + text + "', selection=" + BooleanBox.format(selection) + ", composition=" + composition + ')';
    }
}
