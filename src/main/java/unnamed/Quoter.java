/*
 * Static entry point into kotlinx.serialization JSON's printQuoted (appends a quoted, escaped JSON
 * string), under the name the callers use.
 */
package unnamed;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class Quoter {
    private Quoter() {
    }

    public static void quote(StringBuilder builder, String value) {
        StringOpsKt.printQuoted(builder, value);
    }
}
