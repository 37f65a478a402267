/*
 * Opens a clicked link of a linkified text: source receives the span's URL.
 */
package unnamed;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

public final class LinkClickListener implements LinkInteractionListener {
    public q01 source;
    public LinkSpan handler;

    @Override
    public final void onClick(LinkAnnotation link) {
        source.h(handler.url);
    }
}
