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

    public static FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        return DefaultEmojiCompatConfig.create(context);
    }
}
