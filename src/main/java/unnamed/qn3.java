/*
 * What a text layout was made from: the style (b) and the overflow mode (f: 1 clip, 2 ellipsis,
 * 3 visible).
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class qn3 {
    public final TextStyle b;
    public final int f;

    public qn3(TextStyle b, int f) {
        this.b = b;
        this.f = f;
    }
}
