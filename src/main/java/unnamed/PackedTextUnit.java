/*
 * Packs a text size into one long: a float in the low 32 bits and a unit-type index in bits 32–39.
 * The static helpers read and format raw longs without allocating. pack wraps a long in an object
 * that compares and hashes by the packed bits.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PackedTextUnit {
    public static final oo3[] UNIT_TYPES = {oo3.a(0L), oo3.a(4294967296L), oo3.a(8589934592L)};
    /**
     * Built by zc2.B from NaN and 0, so its float part is NaN.
     */
    public static final long UNSPECIFIED = zc2.B(Float.NaN, 0L);
    public long packedValue;

    public static final PackedTextUnit pack(long packedValue) {
        PackedTextUnit unit = new PackedTextUnit();
        unit.packedValue = packedValue;
        // Keeps the write to packedValue ordered before the reference is returned, so code that
        // later receives the object never sees the field unset.
        VarHandle.storeStoreFence();
        return unit;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedTextUnit) && this.packedValue == ((PackedTextUnit) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }

    public static String describe(long value) {
        long unitType = unitType(value);
        // For example, a value with type bits 1<<32 and the float bits of 16f formats as
        // "16.0.sp". A type matching none of the three cases gives "Invalid".
        return oo3.b(unitType, 0L) ? "Unspecified" : oo3.b(unitType, 4294967296L) ? rawValue(value) + ".sp" : oo3.b(unitType, 8589934592L) ? rawValue(value) + ".em" : "Invalid";
    }

    public static final boolean valuesEqual(long first, long second) {
        // Compares bits, not floats, so two identical NaN encodings are equal here.
        return first == second;
    }

    // The unit type index is stored in bits 32..39.
    public static final long unitType(long value) {
        // An index above 2 in those bits throws ArrayIndexOutOfBoundsException instead of
        // returning a type.
        return UNIT_TYPES[(int) ((value & 1095216660480L) >>> 32)].a;
    }

    // The float value is stored in the low 32 bits.
    public static final float rawValue(long value) {
        return Float.intBitsToFloat((int) (value & 4294967295L));
    }

    public static final boolean isEm(long value) {
        // Tests the masked bits directly against 2<<32 without going through UNIT_TYPES, so an
        // out-of-range index returns false instead of throwing.
        return (value & 1095216660480L) == 8589934592L;
    }

    /** Whether two packed text units are the same (unit and value bits). */
    public static final boolean unitsEqual(long first, long second) {
        return first == second;
    }
}
