/*
 * Compose animation's two-way vector converters: the generic factory and the Float and Dp
 * converters.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FloatCompanionObject;

public final class VectorConverters {
    private VectorConverters() {
    }

    /**
     * convertToVector turns a value into an animation vector and convertFromVector turns a vector
     * back into a value, so the two should undo each other.
     */
    public static <T, V extends AnimationVector> TwoWayConverter<T, V> create(Function1<? super T, ? extends V> convertToVector, Function1<? super V, ? extends T> convertFromVector) {
        return VectorConvertersKt.TwoWayConverter(convertToVector, convertFromVector);
    }

    /**
     * Maps a Float to and from a one-dimensional vector that holds the same float.
     */
    public static final TwoWayConverter<Float, AnimationVector1D> FLOAT = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
    /**
     * Stores a Dp's value in dp units as the single component, so 16.dp becomes a vector holding
     * 16f and converts back to 16.dp.
     */
    public static final TwoWayConverter<Dp, AnimationVector1D> dpConverter = VectorConvertersKt.getVectorConverter(Dp.Companion);
}
