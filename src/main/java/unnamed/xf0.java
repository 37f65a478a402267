/*
 * Content that composes itself for one result (a composable method a).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface xf0 {
    void a(Object result, Composer composer, int changed);
}
