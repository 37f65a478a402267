/*
 * The standard charsets (Kotlin's kotlin.text.Charsets), under the field names the callers use.
 * The unnamed ones (a, DEFAULT_CHARSET, ARMOR_CHARSET) are Kotlin's default UTF-8 of String(bytes)
 * and toByteArray(); ASCII_CHARSET is US-ASCII.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    private Charsets() {
    }

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    public static final Charset ISO_8859_1 = kotlin.text.Charsets.ISO_8859_1;

    public static final Charset US_ASCII = kotlin.text.Charsets.US_ASCII;

    public static final Charset a = kotlin.text.Charsets.UTF_8;

    public static final Charset DEFAULT_CHARSET = kotlin.text.Charsets.UTF_8;

    public static final Charset ARMOR_CHARSET = kotlin.text.Charsets.UTF_8;

    public static final Charset ASCII_CHARSET = kotlin.text.Charsets.US_ASCII;
}
