/*
 * Something selectable on screen: its id (a) and its text (e).
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public class e12 {
    public final long a;
    private final AnnotatedString text;

    public e12(long a, AnnotatedString text) {
        this.a = a;
        this.text = text;
    }

    public AnnotatedString e() {
        return text;
    }
}
