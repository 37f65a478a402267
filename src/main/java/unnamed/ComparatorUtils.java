/*
 * Static entry point into Kotlin's multi-key comparator builder.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Holds only the static comparing method; the private constructor below means there is never an
 * instance to create.
 */
public final class ComparatorUtils {
    private ComparatorUtils() {
    }

    @SafeVarargs
    public static <T> Comparator<T> comparing(Function1<? super T, ? extends Comparable<?>>... selectors) {
        // Kotlin's compareBy tries each selector in turn and uses the next only when the earlier
        // values compare equal.
        return ComparisonsKt.compareBy(selectors);
    }
}
