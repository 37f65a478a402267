/*
 * Loads EmojiCompat's emoji metadata and reports it to the given callback (EmojiCompat's
 * MetadataRepoLoader).
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public interface MetadataLoader extends EmojiCompat.MetadataRepoLoader {
}
