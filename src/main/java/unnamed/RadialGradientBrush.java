/*
 * Describes a radial gradient and turns it into an Android Shader sized to the drawing area.
 * center packs two float bit patterns into one long, x in the high 32 bits and y in the low 32
 * bits. createShader resolves the center and the radius against the size, checks colors against
 * stops, and hands everything to ShaderFactory with tile mode 0. equals, hashCode and toString all
 * use the same four fields.
 */
package unnamed;

import android.graphics.Shader;

import java.util.ArrayList;

public final class RadialGradientBrush extends Shader2 {
    public ArrayList colors;
    public ArrayList stops;
    public long center;
    public float r;

    @Override
    public final Shader createShader(long size) {
        float x;
        float y;
        long packedCenter = this.center;
        // An unspecified center falls back to the middle of the area
        if ((9223372034707292159L & packedCenter) == 9205357640488583168L) {
            long normalized = Nat.normalizeCoords(size);
            x = Float.intBitsToFloat((int) (normalized >> 32));
            y = Float.intBitsToFloat((int) (normalized & 4294967295L));
        } else {
            int xBits = (int) (packedCenter >> 32);
            if (Float.intBitsToFloat(xBits) == Float.POSITIVE_INFINITY) {
                // An infinite coordinate takes the matching coordinate of the size. With center
                // (inf, 10) and a size of 200x100, the center becomes (200, 10).
                xBits = (int) (size >> 32);
            }
            x = Float.intBitsToFloat(xBits);
            int yBits = (int) (packedCenter & 4294967295L);
            if (Float.intBitsToFloat(yBits) == Float.POSITIVE_INFINITY) {
                yBits = (int) (size & 4294967295L);
            }
            y = Float.intBitsToFloat(yBits);
        }
        ArrayList colorList = this.colors;
        ArrayList stopList = this.stops;
        // Packs the resolved coordinates back into the same high-x, low-y layout that the shader
        // factory receives.
        long centerOffset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
        float f = this.r;
        if (f == Float.POSITIVE_INFINITY) {
            // An infinite radius becomes half of what minDimension returns for the size. If that
            // value is 100, the radius is 50.
            f = SizeUtils.minDimension(size) / 2.0f;
        }
        // Colors and stops are checked before conversion, so a bad pairing fails here and not
        // inside the shader factory.
        CryptoMailSupport.checkColorsAndStops(colorList, stopList);
        long[] colorValues = CryptoMailSupport.colorsToLongs(colorList);
        // A null stops list is passed on as a null array and not as an empty one.
        return ShaderFactory.INSTANCE.createRadialGradient(centerOffset, f, colorValues, stopList != null ? CollectionUtils.toFloatArray(stopList) : null, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RadialGradientBrush)) {
            return false;
        }
        RadialGradientBrush radialGradientBrush = (RadialGradientBrush) other;
        // stops may be null on either side. r is compared with ==, so a NaN radius only matches
        // when both sides are the same object.
        return this.colors.equals(radialGradientBrush.colors) && Coroutines.equalsNullable(this.stops, radialGradientBrush.stops) && Boxing.equalsPacked(this.center, radialGradientBrush.center) && this.r == radialGradientBrush.r;
    }

    @Override
    public final int hashCode() {
        int colorsHash = this.colors.hashCode() * 31;
        ArrayList stopList = this.stops;
        int mixed = HashUtils.mixLong((colorsHash + (stopList != null ? stopList.hashCode() : 0)) * 31, 31, this.center);
        return PathBuilderFactory.mixFloat(this.r, mixed, 31);
    }

    @Override
    public final String toString() {
        float f = this.r;
        long packedCenter = this.center;
        String centerText;
        // Uses the same mask test as createShader, so an unspecified center is left out of the
        // text.
        if ((9223372034707292159L & packedCenter) != 9205357640488583168L) {
            centerText = PathBuilderFactory.concat("center=", Boxing.describe(packedCenter), ", ");
        } else {
            centerText = "";
        }
        String radiusText = (Float.floatToRawIntBits(f) & Integer.MAX_VALUE) < 2139095040 ? "radius=" + f + ", " : "";
        // Always names tile mode 0, the same value that createShader passes.
        String tileModeText = TileMode.toName(0);
        StringBuilder builder = new StringBuilder("RadialGradient(colors=");
        builder.append(this.colors);
        builder.append(", stops=");
        builder.append(this.stops);
        builder.append(", ");
        PathBuilderFactory.appendParts(builder, centerText, radiusText, "tileMode=", tileModeText);
        return builder.append(")").toString();
    }
}
