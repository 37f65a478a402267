/*
 * Kotlin's shared UTF-8 charset constant (also the default of toByteArray), under the names the
 * callers use.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextCharsets {
    private TextCharsets() {
    }

    public static final Charset DEFAULT = Charsets.UTF_8;

    public static final Charset UTF_8 = Charsets.UTF_8;
}
