/*
 * The Unit value under the name the callers read it by: du3.a is kotlin.Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class du3 {
    private du3() {
    }

    public static final Unit a = Unit.INSTANCE;
}
