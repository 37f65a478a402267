/*
 * The no-result marker the merged factories return: VoidValue.INSTANCE is kotlin.Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class VoidValue {
    private VoidValue() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
