/*
 * The text charsets callers name av.a and av.b: UTF-8 and US-ASCII.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class av {
    private av() {
    }

    public static final Charset a = Charsets.UTF_8;

    public static final Charset b = Charsets.US_ASCII;
}
