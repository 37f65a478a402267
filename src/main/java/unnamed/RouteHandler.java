/*
 * Turns a callback value into a navigation action on a shared RouteNavigator, with the byte kind
 * choosing the action. Conversation kinds read account, folder and conversation ids from a
 * ConversationTarget. Pop-up kinds instead fill PopUpOptions so that popping stops at the start
 * destination of the navigator's current graph.
 */
package unnamed;

import androidx.navigation.NavGraph;

import com.raldevex.mailctrl.ui.nav.ConversationRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteHandler implements Function1 {
    /**
     * Every branch dereferences the navigator, so it must be assigned before invoke is first
     * called.
     */
    public RouteNavigator navigator;
    public final byte kind;

    public RouteHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit done = UnitValue.INSTANCE;
        RouteNavigator navigator = this.navigator;
        // Kinds 0, 1, 2 and every value above 6 call openConversation, while 3 and 4 navigate to a
        // ConversationRoute built from the same three ids.
        switch (kind) {
            case 0:
                {
                    ConversationTarget target = (ConversationTarget) value;
                    navigator.openConversation(target.accountId, target.folderId, target.conversationId);
                    return done;
                }
            case 1:
                {
                    ConversationTarget target = (ConversationTarget) value;
                    navigator.openConversation(target.accountId, target.folderId, target.conversationId);
                    return done;
                }
            case 2:
                {
                    ConversationTarget target = (ConversationTarget) value;
                    navigator.openConversation(target.accountId, target.folderId, target.conversationId);
                    return done;
                }
            case 3:
                {
                    ConversationTarget target = (ConversationTarget) value;
                    navigator.navigate(new ConversationRoute(target.accountId, target.folderId, target.conversationId));
                    return done;
                }
            case 4:
                {
                    ConversationTarget target = (ConversationTarget) value;
                    navigator.navigate(new ConversationRoute(target.accountId, target.folderId, target.conversationId));
                    return done;
                }
            case 5:
                {
                    PopUpOptions options = (PopUpOptions) value;
                    int baseId = DestinationIds.BASE;
                    // The pop-up target is the start destination of the graph current at call
                    // time, with inclusive set to false.
                    options.destinationId = NavGraph.Companion.findStartDestination(navigator.navigator.getGraph()).getId();
                    options.inclusive = false;
                    return done;
                }
            case 6:
                {
                    PopUpOptions options = (PopUpOptions) value;
                    int baseId = DestinationIds.BASE;
                    options.destinationId = NavGraph.Companion.findStartDestination(navigator.navigator.getGraph()).getId();
                    options.inclusive = false;
                    return done;
                }
            default:
                {
                    ConversationTarget target = (ConversationTarget) value;
                    navigator.openConversation(target.accountId, target.folderId, target.conversationId);
                    return done;
                }
        }
    }
}
