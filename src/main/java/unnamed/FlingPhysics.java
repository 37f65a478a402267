/*
 * Holds fling constants: the platform scroll friction, read once when the class loads, and a fixed
 * deceleration rate.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingPhysics {

    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
    public static final double decelerationRate;
    public static final double decelerationRateMinusOne;

    static {
        decelerationRate = 2.3582018154259448;
        // Derived from the same literal, giving about 1.358.
        decelerationRateMinusOne = 2.3582018154259448 - 1.0;
    }
}
