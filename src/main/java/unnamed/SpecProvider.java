/*
 * Mutable flag that also exposes a Matcher through getValue.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.regex.Matcher;

public interface SpecProvider extends MutableState {
    Matcher getValue();
}
