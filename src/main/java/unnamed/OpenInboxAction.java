/*
 * The intent action that opens the inbox.
 */
package unnamed;

public final class OpenInboxAction extends IntentAction {
    public static final OpenInboxAction INSTANCE = new OpenInboxAction();

    private OpenInboxAction() {
    }

    @Override
    public String toString() {
        return "OpenInboxAction";
    }
}
