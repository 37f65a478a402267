/*
 * The atomic counter of a TaskState (generation in the high bits, pending runs below).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class StateCounter extends AtomicInteger {
}
