/*
 * Holds a packed ripple color as a long and gives it value equality, hashing and a readable form,
 * all based on that color alone.
 */
package unnamed;

public final class RippleConfiguration {
    public long color;

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RippleConfiguration)) return false;
        RippleConfiguration o = (RippleConfiguration) other;
        int seed = RippleValues.hashSeed;
        // Equality rests on the color alone, compared through ValueComparator.equalLongs.
        return ValueComparator.equalLongs(this.color, o.color);
    }

    public final int hashCode() {
        long value = this.color;
        int seed = RippleValues.hashSeed;
        return Long.hashCode(value) * 31;
    }

    public final String toString() {
        return "RippleConfiguration(color=" + RippleValues.colorString(this.color) + ", rippleAlpha=null)";
    }
}
