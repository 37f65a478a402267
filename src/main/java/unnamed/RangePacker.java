/*
 * Compose's TextRange(start, end) factory returning the packed value, under the name the callers
 * use.
 */
package unnamed;

import androidx.compose.ui.text.TextRangeKt;

public final class RangePacker {
    private RangePacker() {
    }

    public static long pack(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}
