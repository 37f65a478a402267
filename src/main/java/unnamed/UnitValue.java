/*
 * The Unit value under the name the callers read it by: UnitValue.INSTANCE is kotlin.Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    private UnitValue() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
