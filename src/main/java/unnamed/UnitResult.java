/*
 * Kotlin's Unit, the result of a suspending call that has no value, under the name the callers
 * use.
 */
package unnamed;

import kotlin.Unit;

public final class UnitResult {
    private UnitResult() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
