/*
 * Immutable tint pairing a packed color long with a blend-mode byte, with value equality, hashing
 * and a readable toString.
 */
package unnamed;

public final class HazeTint {
    public final long color;
    public final byte blendMode;

    // Default tint
    public static final HazeTint DEFAULT;

    // Default for blend mode
    public static final byte DEFAULT_BLEND = 3;

    /**
     * A color equal to 16L counts as not set.
     */
    public final boolean isColorSet() {
        return color != 16L;
    }
    static {
        // DEFAULT_BLEND is a compile-time constant, so it can be used here even though DEFAULT is
        // declared first.
        DEFAULT = new HazeTint(DEFAULT_BLEND, ColorValues.DEFAULT);
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HazeTint)) return false;
        HazeTint that = (HazeTint) other;
        return LongValues.same(this.color, that.color)
                && this.blendMode == that.blendMode;
    }

    @Override
    public final int hashCode() {
        // The color hash is multiplied by 31 and then mixed with blendMode, so equal tints always
        // hash equally.
        int result = Long.hashCode(this.color) * 31;
        return Hashing.mix(this.blendMode, result, 31);
    }

    @Override
    public final String toString() {
        return Strings.join("HazeTint(color=", ColorValues.toText(this.color),
                ", blendMode=", BlendModes.toText(this.blendMode), ", brush=null)");
    }

    public HazeTint(int blendMode, long color) {
        this.color = color;
        // The blend mode is narrowed to a byte, so values outside -128 to 127 wrap; e.g. 300 is
        // stored as 44.
        this.blendMode = (byte) blendMode;
    }
    public HazeTint(long color) {
        this(DEFAULT_BLEND, color);
    }
}
