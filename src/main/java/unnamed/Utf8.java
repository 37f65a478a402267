/*
 * Static entry points into BouncyCastle's UTF-8 string helpers and its line separator, under the
 * names the callers use.
 */
package unnamed;

import org.bouncycastle.util.Strings;

public final class Utf8 {
    private Utf8() {
    }

    public static final String SEPARATOR = Strings.lineSeparator();

    public static byte[] toBytes(String s) {
        return Strings.toUTF8ByteArray(s);
    }

    public static byte[] encode(char[] chars) {
        return Strings.toUTF8ByteArray(chars);
    }
}
