/*
 * Compose animation's visibility-threshold map, under the name the callers use.
 */
package unnamed;

import java.util.Map;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VisibilityThresholdsKt;

public final class VisibilityThresholds {
    private VisibilityThresholds() {
    }

    public static final Map<TwoWayConverter<?, ?>, Float> thresholds = VisibilityThresholdsKt.getVisibilityThresholdMap();
}
