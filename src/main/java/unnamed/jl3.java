/*
 * A text classification offered in a text context menu: the classification (b), which of its
 * actions (c, negative for the classification's own click) and the action's icon (d, may be null).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public final class jl3 extends vk3 {
    public final TextClassification b;
    public final int c;
    public final Drawable d;

    public jl3(TextClassification b, int c, Drawable d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
