/*
 * Builds an annotated text from appended strings and ranges: p holds the text, q the stack of open
 * ranges, X every range; c closes the range at a stack index; d makes the AnnotatedString, with link
 * ranges turned into links.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import java.util.ArrayList;

public final class gf {
    public final StringBuilder p = new StringBuilder();
    public final ArrayList q = new ArrayList();
    public final ArrayList X = new ArrayList();

    public final void c(int index) {
        ff range = (ff) q.remove(index);
        range.end = p.length();
    }

    public final AnnotatedString d() {
        AnnotatedString.Builder builder = new AnnotatedString.Builder(p.length());
        builder.append(p.toString());
        for (Object item : X) {
            ff range = (ff) item;
            int end = range.end == Integer.MIN_VALUE ? p.length() : range.end;
            if (range.item instanceof LinkAnnotation) {
                builder.addLink((LinkAnnotation.Url) range.item, range.start, end);
            }
        }
        return builder.toAnnotatedString();
    }
}
