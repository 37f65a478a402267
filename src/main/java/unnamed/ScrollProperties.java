/*
 * Compose's semantics key for the vertical scroll axis range.
 */
package unnamed;

import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class ScrollProperties {
    private ScrollProperties() {
    }

    public static final SemanticsPropertyKey<ScrollAxisRange> verticalAxisRange = SemanticsProperties.INSTANCE.getVerticalScrollAxisRange();
}
