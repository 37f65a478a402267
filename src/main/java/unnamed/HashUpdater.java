/*
 * Compose's Updater.set step for the node's composite key hash: applies the setter when the
 * composer is inserting or the remembered hash differs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HashUpdater {
    private HashUpdater() {
    }

    public static <T> void updateHash(int hash, Composer composer, Function2<? super T, ? super Integer, Unit> setter, Composer updater) {
        if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(hash))) {
            updater.updateRememberedValue(Integer.valueOf(hash));
            composer.apply(Integer.valueOf(hash), setter);
        }
    }
}
