/*
 * Which conversation to open: the account, the folder and the UID of a message in the thread
 * (RouteHandler's conversation kinds navigate with these three).
 */
package unnamed;

public final class ConversationTarget {
    public final String accountId;
    public final String folderId;
    public final long conversationId;

    public ConversationTarget(String accountId, String folderId, long conversationId) {
        this.accountId = accountId;
        this.folderId = folderId;
        this.conversationId = conversationId;
    }
}
