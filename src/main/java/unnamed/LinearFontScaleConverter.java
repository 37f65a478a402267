/*
 * Converts between px and sp linearly: toSp divides by fontScale and toPx multiplies, so with
 * fontScale 1.5, 30 px gives 20 sp and back. Equality and hashing use the same float value.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public float fontScale;

    @Override
    public final float convertDpToSp(final float pxValue) {
        return pxValue / this.fontScale;
    }

    @Override
    public final float convertSpToDp(final float spValue) {
        return spValue * this.fontScale;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        }
        final LinearFontScaleConverter that = (LinearFontScaleConverter) other;
        // Float.compare makes NaN scales equal and 0.0 differ from -0.0, matching Float.hashCode.
        return Float.compare(this.fontScale, that.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.fontScale + ")";
    }
}
