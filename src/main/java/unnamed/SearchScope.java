/*
 * Where a search looks: only the inbox, or every folder of the account.
 */
package unnamed;

public enum SearchScope {
    INBOX,
    EVERYWHERE
}
