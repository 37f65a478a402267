/*
 * Content placed inside a layout node that offers a retry action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public interface ContentSlot {
    void render(Function0 onRetry, Composer composer, int changed);
}
