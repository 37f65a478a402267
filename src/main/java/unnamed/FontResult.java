/*
 * The outcome of a downloadable-font request: status 0 with the typeface, or the failure reason.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface typeface;
    public final int status;

    public FontResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
