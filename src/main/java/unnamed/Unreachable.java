/*
 * Throw helper for an exhaustive Kotlin `when` over an enum that reached an unknown constant.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
