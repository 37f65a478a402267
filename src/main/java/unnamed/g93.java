/*
 * State of a pull-to-refresh row: d tracks the indicator's offset, whose animated value i gives
 * the current position in pixels.
 */
package unnamed;

public final class g93 {
    public final Track d = new Track();

    /** The indicator's offset animation. */
    public static final class Track {
        public final Value i = new Value();
    }

    /** An animated float. */
    public static final class Value {
        public float current;

        public final float h() {
            return current;
        }
    }
}
