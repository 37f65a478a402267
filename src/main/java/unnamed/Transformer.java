package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Turns a wrapped Controller and an Alignment into a Controller.
 */
public interface Transformer {
    Modifier apply(Modifier wrapped, Alignment sizeContext);
}
