/*
 * Where a search looks: only the inbox, the account's sent folder, its archive folder, or every
 * searchable folder of the account (MessageListLoader picks the folders by this order).
 */
package unnamed;

public enum SearchScope {
    INBOX,
    SENT,
    ARCHIVE,
    EVERYWHERE
}
