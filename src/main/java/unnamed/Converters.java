/*
 * Compose's Float vector converter and IntRect to android.graphics.Rect conversion, under the
 * name the callers use.
 */
package unnamed;

import android.graphics.Rect;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.unit.IntRect;
import kotlin.jvm.internal.FloatCompanionObject;

public final class Converters {
    private Converters() {
    }

    public static final TwoWayConverter<Float, AnimationVector1D> floatConverter =
            VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);

    public static Rect toRect(IntRect rect) {
        return RectHelper_androidKt.toAndroidRect(rect);
    }

    /** The message a user-facing exception carries, shown as it is. */
    public static String messageOf(Throwable error) {
        String message = error.getMessage();
        return message != null ? message : error.toString();
    }
}
