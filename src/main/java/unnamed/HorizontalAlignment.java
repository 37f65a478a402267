/*
 * Value holder for one go alignment. Equality defers to Intrinsics.areEqual on the two horizontal fields, while
 * the hash uses only horizontal.a.
 */
package unnamed;

import androidx.compose.ui.BiasAlignment;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalAlignment {
    public BiasAlignment.Horizontal horizontal;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HorizontalAlignment) {
                HorizontalAlignment that = (HorizontalAlignment) other;
                if (Intrinsics.areEqual(this.horizontal, that.horizontal)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if horizontal is null.
        return Float.hashCode(this.horizontal.getBias());
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
    }
}
