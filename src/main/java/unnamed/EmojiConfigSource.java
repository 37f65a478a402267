/*
 * EmojiCompat's background default loader as the emoji load job reads it: context is the one the
 * default font-provider config is looked up with.
 */
package unnamed;

import android.content.Context;

public final class EmojiConfigSource {
    public Context context;
}
