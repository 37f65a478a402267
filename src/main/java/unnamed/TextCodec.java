/*
 * BouncyCastle's UTF-8 conversions, used for passphrases and OpenPGP user ids.
 */
package unnamed;

import org.bouncycastle.util.Strings;

public final class TextCodec {
    private TextCodec() {
    }

    public static byte[] utf8Bytes(char[] chars) {
        return Strings.toUTF8ByteArray(chars);
    }

    public static byte[] encode(char[] chars) {
        return Strings.toUTF8ByteArray(chars);
    }

    public static String decode(byte[] bytes) {
        return Strings.fromUTF8ByteArray(bytes);
    }
}
