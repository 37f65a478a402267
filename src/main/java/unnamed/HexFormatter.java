/*
 * Element formatters for joining: kind 17 writes a byte as two upper-case hex digits, kind 15
 * keeps a text as it is.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class HexFormatter implements Function1 {
    public final byte kind;

    public HexFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 17) {
            return String.format(Locale.ROOT, "%02X", ((Byte) value).byteValue() & 0xff);
        }
        return (CharSequence) value;
    }
}
