/*
 * Theme colours read in composition, packed in longs: b the primary colour (links), l the colour of
 * secondary text and icons. The int b is the stability marker the compiled callers load alongside.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class r70 {
    private r70() {
    }

    public static final int b = 0;

    public static long b(Composer composer) {
        return UiBodies.primaryColor(composer, 0);
    }

    public static long l(Composer composer) {
        return UiBodies.secondaryTextColor(composer, 0);
    }
}
