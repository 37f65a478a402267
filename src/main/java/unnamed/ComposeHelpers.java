/*
 * Code-shape helpers the compiler split out of inlined Compose node updates and error paths:
 * remembering and applying the composite key hash to a node, building an IllegalStateException,
 * and joining three strings.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void applyKeyHash(int rememberedHash, Composer composer, int hash,
            Function2<?, ? super Integer, Unit> setter) {
        composer.updateRememberedValue(rememberedHash);
        composer.apply(hash, setter);
    }

    public static void setKeyHash(int hash, Composer composer, Function2<?, ? super Integer, Unit> setter,
            Composer target) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            target.updateRememberedValue(hash);
            target.apply(hash, setter);
        }
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static String join(Object a, String separator, Object b) {
        return a + separator + b;
    }
}
