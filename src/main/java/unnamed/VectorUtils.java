/*
 * Static entry point into Compose animation's AnimationVector.copy, under the name the callers
 * use.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;

public final class VectorUtils {
    private VectorUtils() {
    }

    public static <V extends AnimationVector> V copyOf(V vector) {
        return AnimationVectorsKt.copy(vector);
    }
}
