/*
 * Composable content that shows itself (a section of a screen); the restart lambda calls it again with the changed flags (changed flags first, then the composer).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface Section {
    void show(int changed, Composer composer);
}
