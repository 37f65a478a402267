/*
 * Kotlin's indexOf(char) for callers that pass its default mask, under the short name h0.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class ig3 {
    private ig3() {
    }

    // Kotlin default mask: bit 2 leaves startIndex at 0, bit 4 ignoreCase at false.
    public static int h0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }
}
