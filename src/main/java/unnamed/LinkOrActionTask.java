/*
 * Runs one deferred action chosen by kind and always returns VoidResult: kind 0 opens the link in
 * action, either launching a VIEW intent for a URL or invoking a command, and any other kind
 * passes host to action's handler.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class LinkOrActionTask implements Factory {
    public final byte kind;
    public Object host;
    public Object action;
    public LinkOrActionTask(final byte kind) {
        this.kind = kind;
    }
    @Override
    public final Object create() {
        final byte kind = this.kind;
        final VoidResult result = VoidResult.INSTANCE;
        switch (kind) {
            case 0 -> {
                // Kind 0 expects action to be a LinkHolder and host a ContextHolder; other link
                // types do nothing.
                final LinkHolder action = (LinkHolder)this.action;
                final ContextHolder host = (ContextHolder)this.host;
                final BaseStyleProvider text = (BaseStyleProvider)action.link;
                if (text instanceof UrlLink) {
                    try {
                        String link = ((UrlLink)text).url;
                        // Throws NullPointerException for a null host before any intent is
                        // started.
                        host.getClass();
                        try {
                            host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        } catch (ActivityNotFoundException e) {
                            // The outer catch discards this, and any other
                            // IllegalArgumentException from the block, so a URL that cannot be
                            // opened is silently ignored.
                            throw new IllegalArgumentException(PathBuilderFactory.concat("Can't open ", link, "."), e);
                        }
                    } catch (IllegalArgumentException e) {}
                } else if (text instanceof CommandLink) {
                    final UidFetchCommand command = ((CommandLink)text).command;
                    // A command link without a command does nothing.
                    if (command != null) {
                        ((Callback)command.source).invoke(((HandlerState)command.handler).target);
                    }
                }
                return result;
            }
            default -> {
                ((RequestHandler)this.action).handle((Iterator2)this.host);
                return result;
            }
        }
    }
}
