/*
 * EmojiCompat's default font-provider config (from DefaultEmojiCompatConfig.create) together with
 * the loader that fetches its emoji font and metadata.
 */
package unnamed;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class EmojiConfig {
    public final FontRequestEmojiCompatConfig config;
    public final MetadataLoader loader;

    public EmojiConfig(FontRequestEmojiCompatConfig config) {
        this.config = config;
        this.loader = new FontMetadataLoader(config);
    }
}
