/*
 * Composable content of an action sink that emits itself; the restart lambda calls it again with the changed flags (changed flags first, then the composer).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ActionSink {
    void emit(int changed, Composer composer);
}
