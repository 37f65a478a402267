/*
 * Static entry point into AndroidX core's bundleOf, under the name the callers use.
 */
package unnamed;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class ExceptionText {
    private ExceptionText() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ? extends Object>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
