/*
 * Base class for style holders: subclasses supply the style, and the transition defaults to null.
 */
package unnamed;

import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.TextLinkStyles;

public abstract class BaseStyleProvider implements TextAnnotation {

    public abstract TextLinkStyles getStyles();

    public LinkInteractionListener getLinkInteractionListener() {
        return null;
    }
}
