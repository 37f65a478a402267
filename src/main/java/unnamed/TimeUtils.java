/*
 * MaterialTheme's stability marker ($stable), read by the callers before each theme colour lookup,
 * under the field names the callers use.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static final int marker = MaterialTheme.$stable;

    public static final int initMarker = MaterialTheme.$stable;

    public static final int defaultIndex = MaterialTheme.$stable;

    public static final int offset = MaterialTheme.$stable;
}
