/*
 * The Unit value used as a constant effect key, under the name the callers use.
 */
package unnamed;

import kotlin.Unit;

public final class UnitKey {
    private UnitKey() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
