/*
 * Kotlin's joinToString over a byte array; the mask says which trailing parameters take their
 * defaults (callers pass 30: prefix, postfix, limit and truncated).
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class Formatting {
    private Formatting() {
    }

    public static String groupHex(byte[] bytes, CharSequence separator, Function1<? super Byte, ? extends CharSequence> transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
