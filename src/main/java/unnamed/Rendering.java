/*
 * Composable content that renders itself; restart lambdas call it again with the changed flags (changed flags first, then the composer).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface Rendering {
    void render(int changed, Composer composer);
}
