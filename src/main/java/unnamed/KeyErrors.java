/*
 * The SavedState error raised when a key holds no valid saved state (it always throws).
 */
package unnamed;

import androidx.savedstate.SavedStateReaderKt;

public final class KeyErrors {
    private KeyErrors() {
    }

    public static Void missing(String key) {
        return SavedStateReaderKt.keyOrValueNotFoundError(key);
    }
}
