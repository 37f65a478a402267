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

    /** 10^0 .. 10^9, as kotlinx-datetime's Instant formatting reads them. */
    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    /** Appends value as at least two digits (a leading 0 below 10) to out; builder is the same. */
    public static void appendTwoDigits(StringBuilder builder, StringBuilder out, int value) {
        if (value < 10) {
            out.append('0');
        }
        out.append(value);
    }
}
