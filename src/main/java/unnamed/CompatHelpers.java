/*
 * Static entry point into EmojiCompat's default font-provider config lookup, under the name the
 * callers use.
 */
package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class CompatHelpers {
    private CompatHelpers() {
    }

    /** The default font-provider config with its metadata loader, or null when the device has no emoji font provider. */
    public static EmojiConfig createEmojiConfig(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config != null ? new EmojiConfig(config) : null;
    }
}
