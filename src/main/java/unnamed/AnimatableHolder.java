/*
 * Holds one float Animatable; empty is the marker a slot keeps before any holder is made.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;

public final class AnimatableHolder {
    public static final Object empty = new Object();

    public final Animatable animatable;

    public AnimatableHolder(Animatable animatable) {
        this.animatable = animatable;
    }
}
