/*
 * Content that composes itself for one value (a composable method a).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface cf0 {
    void a(Object value, Composer composer, int changed);
}
