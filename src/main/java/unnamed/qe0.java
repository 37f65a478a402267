/*
 * Composables under a short name: l is a screen not in the first commit (see LostScreens).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class qe0 {
    private qe0() {
    }

    public static void l(Object content, Object scope, Composer composer, int changed) {
        LostScreens.missing("qe0.l", composer, 0);
    }
}
