/*
 * Field content of the compose screen that draws itself from a field spec, its value, the change
 * callback and the view configuration.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface Context2 {
    void render(Object spec, Object value, Object onChange, Object config, Composer composer, int changed);
}
