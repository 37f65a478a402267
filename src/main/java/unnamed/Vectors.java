/*
 * Static entry point into Compose animation's AnimationVector copy, under the name the callers use.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;

public final class Vectors {
    private Vectors() {
    }

    public static <T extends AnimationVector> T copy(T vector) {
        return AnimationVectorsKt.copy(vector);
    }
}
