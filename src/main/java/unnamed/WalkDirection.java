/*
 * Kotlin's FileWalkDirection constants, under the name the callers use.
 */
package unnamed;

import kotlin.io.FileWalkDirection;

public final class WalkDirection {
    private WalkDirection() {
    }

    public static final FileWalkDirection TOP_DOWN = FileWalkDirection.TOP_DOWN;
}
