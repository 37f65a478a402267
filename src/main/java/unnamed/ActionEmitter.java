/*
 * Composable action content that emits itself; the restart lambda calls it again with the changed flags (changed flags first, then the composer).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ActionEmitter {
    void emit(int changed, Composer composer);
}
