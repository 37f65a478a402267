/*
 * Holds a linear gradient's colors, optional stops, and start and end points, each point packed
 * into a long as two floats (first coordinate in the high 32 bits, second in the low 32), and
 * turns them into a platform Shader for a given size. createShader replaces infinite coordinates
 * with the size's matching coordinate and checks colors against stops. It then passes the packed
 * points and converted arrays to LinearShaderFactory with tile mode 0. equals, hashCode and
 * toString all read the same four fields, so equal instances hash alike.
 */
package unnamed;

import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class LinearGradient extends Shader2 {
    public final List colors;
    public final long end;
    public final ArrayList stops;
    public final long start;

    public LinearGradient(List colors, ArrayList stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Shader createShader(long size) {
        // An infinite coordinate stands for the matching edge of the given size.
        float intBits = Float.intBitsToFloat((int) (this.start >> 32));
        if (intBits == Float.POSITIVE_INFINITY) {
            intBits = Float.intBitsToFloat((int) (size >> 32));
        }
        // Example: for a size whose second coordinate is 200, a start whose low half is +Infinity
        // resolves here to 200, while a finite value is kept unchanged.
        float intBits2 = Float.intBitsToFloat((int) (start & 4294967295L));
        if (intBits2 == Float.POSITIVE_INFINITY) {
            intBits2 = Float.intBitsToFloat((int) (size & 4294967295L));
        }
        float intBits3 = Float.intBitsToFloat((int) (this.end >> 32));
        if (intBits3 == Float.POSITIVE_INFINITY) {
            intBits3 = Float.intBitsToFloat((int) (size >> 32));
        }
        float intBits4 = Float.intBitsToFloat((int) (end & 4294967295L));
        if (intBits4 == Float.POSITIVE_INFINITY) {
            intBits4 = Float.intBitsToFloat((int) (size & 4294967295L));
        }
        // Repacks the resolved floats; the & 0xffffffffL keeps a negative low int from
        // sign-extending into the high half.
        long packFloats = (long) Float.floatToRawIntBits(intBits) << 32
                | Float.floatToRawIntBits(intBits2) & 0xffffffffL;
        long packFloats2 = (long) Float.floatToRawIntBits(intBits3) << 32
                | Float.floatToRawIntBits(intBits4) & 0xffffffffL;
        List colorList = this.colors;
        ArrayList arrayList2 = this.stops;
        // Colors and stops go to checkColorStops before any conversion; a null stops list becomes
        // a null float array in the next call.
        CryptoMailSupport.checkColorStops(colorList, arrayList2);
        // The final 0 is the tile mode, the same value toString names through
        // TileModeNames.nameOf(0).
        return LinearShaderFactory.INSTANCE.linearGradient(packFloats, packFloats2, CryptoMailSupport.toColorArray(colorList), arrayList2 != null ? CollectionUtils.toFloatArray(arrayList2) : null, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearGradient)) {
            return false;
        }
        LinearGradient linearGradient = (LinearGradient) other;
        // stops may be null and is compared through Coroutines.areEqual, while colors is
        // dereferenced directly; offsets are compared with Boxing.offsetEquals rather than ==.
        return colors.equals(linearGradient.colors) && Coroutines.areEqual(stops, linearGradient.stops) && Boxing.offsetEquals(start, linearGradient.start) && Boxing.offsetEquals(end, linearGradient.end);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, with multiplier 31; a null stops list
        // contributes 0.
        int hashCode = this.colors.hashCode() * 31;
        ArrayList arrayList = this.stops;
        return HashUtils.mixLongHash(HashUtils.mixLongHash((hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31, 31, this.start), 31, this.end);
    }

    @Override
    public final String toString() {
        String startPart;
        String str;
        String endPart;
        // The test below masks each half's float exponent bits; the XOR gives zero only for an
        // all-ones exponent (infinity or NaN), and subtracting 1 from each half then sets that
        // half's top bit, which the final mask picks up.
        long j3 = this.start;
        // Only finite offsets are printed.
        if ((((j3 & 0x7f8000007f800000L) ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L) {
            startPart = PathBuilderFactory.concat("start=", Boxing.offsetToString(j3), ", ");
        } else {
            startPart = "";
        }
        long j4 = this.end;
        if ((((j4 & 0x7f8000007f800000L) ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L) {
            endPart = PathBuilderFactory.concat("end=", Boxing.offsetToString(j4), ", ");
        } else {
            endPart = "";
        }
        // Tile mode is fixed at 0, matching the value given to the shader factory.
        str = TileModeNames.nameOf(0);
        StringBuilder sb = new StringBuilder("LinearGradient(colors=");
        sb.append(this.colors);
        sb.append(", stops=");
        sb.append(this.stops);
        sb.append(", ");
        // A skipped offset adds an empty string, so an infinite end prints start, then tileMode,
        // with no end part.
        PathBuilderFactory.appendAll(sb, startPart, endPart, "tileMode=", str);
        sb.append(")");
        return sb.toString();
    }
}
