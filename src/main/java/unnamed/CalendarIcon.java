/*
 * Static entry point into BouncyCastle's Nat.fromBigInteger, under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;

public final class CalendarIcon {
    private CalendarIcon() {
    }

    public static int[] toIntArray(int bits, BigInteger x) {
        return Nat.fromBigInteger(bits, x);
    }

    /** The pick-a-time row's icon (Outlined.EditCalendar), built on first use. */
    public static ImageVector icon;
}
