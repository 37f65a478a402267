/*
 * The undo-send delays the settings offer, in seconds (0 = off); the settings keep 0 to 60.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ReminderOptions {
    private ReminderOptions() {
    }

    public static final List<Integer> options = Collections.unmodifiableList(Arrays.asList(0, 5, 10, 20, 30, 60));
}
