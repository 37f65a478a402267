/*
 * kotlinx.coroutines' eager sharing start policy, under the short name the callers use.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

public final class y83 {
    private y83() {
    }

    public static final SharingStarted a = SharingStarted.Companion.getEagerly();
}
