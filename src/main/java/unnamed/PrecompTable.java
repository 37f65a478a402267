/*
 * Search bar pieces under the name the callers use: CONTENT is the search button label
 * (AppWidgets' search icon).
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class PrecompTable {
    private PrecompTable() {
    }

    public static final Function3 CONTENT = AppWidgets.getSearchIconLabel();

    /** The AEAD cipher for an OpenPGP symmetric algorithm and AEAD mode (B1). */
    public static AeadEngine createAead(int symmetricAlgorithm, int aeadAlgorithm) {
        return AeadFactory.create(symmetricAlgorithm, aeadAlgorithm);
    }

    /** A fixed-size list view of the given items (Kotlin's asList / listOf(*items)). */
    public static List<Object> fromArray(Object[] items) {
        return ArraysKt.asList(items);
    }
}
