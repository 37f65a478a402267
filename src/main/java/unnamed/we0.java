/*
 * The end-snooze button label content (w), under the short name the callers use.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class we0 {
    private we0() {
    }

    // Button content of a snoozed message row: the end-snooze label.
    public static final Function3 w = UiBodies.END_SNOOZE;
}
