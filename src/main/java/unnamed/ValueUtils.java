/*
 * Reads a subpacket's period in seconds (key or signature expiration) as the signature code uses
 * it: unsigned, 0 meaning no expiry. holderOf is Compose's mutableStateOf (structural equality).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static long normalizeTime(long seconds) {
        return seconds & 0xFFFFFFFFL;
    }

    public static <T> MutableState<T> holderOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
