/*
 * Kotlin's shared UTF-8 charset constant, under the name the callers use.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class CharsetHolder {
    private CharsetHolder() {
    }

    public static final Charset UTF_8 = Charsets.UTF_8;
}
