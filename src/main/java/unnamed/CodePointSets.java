/*
 * The emoji exclusion code-point sequences of androidx.emoji2 (EmojiExclusions.getEmojiExclusions,
 * which is package-private, so it is reached reflectively).
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

public final class CodePointSets {
    private CodePointSets() {
    }

    @SuppressWarnings("unchecked")
    public static Set<int[]> all() {
        try {
            Method method = Class.forName("androidx.emoji2.text.EmojiExclusions").getDeclaredMethod("getEmojiExclusions");
            method.setAccessible(true);
            return (Set<int[]>) method.invoke(null);
        } catch (ReflectiveOperationException e) {
            return Collections.emptySet();
        }
    }
}
