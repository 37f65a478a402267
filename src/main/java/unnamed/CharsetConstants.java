/*
 * Charsets for reading ASCII armor: a one-byte charset to test the start of possibly binary
 * input, and UTF-8 for the armored text itself.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {
    private CharsetConstants() {
    }

    public static final Charset PREFIX_CHARSET = StandardCharsets.ISO_8859_1;
    public static final Charset BODY_CHARSET = StandardCharsets.UTF_8;
}
