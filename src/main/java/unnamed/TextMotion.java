/*
 * Value type that pairs a motion int with an animated flag, with two predefined constants that are
 * compared by value.
 */
package unnamed;

public final class TextMotion {

    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int motion;
    public final boolean animated;

    public TextMotion(int fixedVsLinear, boolean animationEnabled) {
        motion = fixedVsLinear;
        animated = animationEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextMotion)) return false;
        TextMotion motion = (TextMotion) o;
        if (this.motion != motion.motion) return false;
        return animated == motion.animated;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using the usual multiplier of 31.
        int result = Integer.hashCode(motion) * 31;
        return result + Boolean.hashCode(animated);
    }

    @Override
    public String toString() {
        // Matches by value, so new TextMotion(2, false) prints TextMotion.Static, while any other
        // pair, such as (1, false), prints Invalid.
        if (equals(STATIC)) return "TextMotion.Static";
        if (equals(ANIMATED)) return "TextMotion.Animated";
        return "Invalid";
    }
}
