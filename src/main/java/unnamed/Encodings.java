/*
 * Kotlin's shared UTF-8 charset constant, under the name the callers use.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class Encodings {
    private Encodings() {
    }

    public static final Charset UTF8 = Charsets.UTF_8;
}
