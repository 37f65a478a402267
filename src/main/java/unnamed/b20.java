/*
 * The Compose composer's empty-slot marker (Composer.Empty), under the short name the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class b20 {
    private b20() {
    }

    public static final Object a = Composer.Companion.getEmpty();
}
