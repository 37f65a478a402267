/*
 * MaterialTheme's stability marker ($stable), read by the callers before each theme colour lookup,
 * under the field names the callers use; also the zone offset and the current time.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import java.util.TimeZone;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static final int marker = MaterialTheme.$stable;

    public static final int initMarker = MaterialTheme.$stable;

    public static final int defaultIndex = MaterialTheme.$stable;

    public static final int offset = MaterialTheme.$stable;

    /** The device zone's raw offset from UTC in milliseconds, read once. */
    public static final int zoneOffset = TimeZone.getDefault().getRawOffset();

    /** The current wall-clock time in milliseconds since the epoch. */
    public static Long now() {
        return System.currentTimeMillis();
    }

    /** The theme's text colour (onSurface), packed. */
    public static long timestamp(Composer composer) {
        return ThemeColors.primaryTextColor(composer);
    }

    /** The theme's secondary text colour (onSurfaceVariant), packed. */
    public static long elapsed(Composer composer) {
        return ThemeColors.secondaryTextColor(composer);
    }

    /** The colour of action icons (the theme's onSurfaceVariant), packed. */
    public static long actionTint(Composer composer) {
        return ThemeColors.secondaryTextColor(composer);
    }

    /** The accent colour of highlighted action icons (the theme's primary), packed. */
    public static long accentTint(Composer composer) {
        return ThemeColors.accentColor(composer);
    }
}
