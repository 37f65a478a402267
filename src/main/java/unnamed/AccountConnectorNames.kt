/*
 * The names AccountConnector reads an account by: its IMAP user name, host and port (the incoming
 * server's), and the store's lookup by id.
 */
package unnamed

import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountStore

/** The user name the account signs in to its IMAP server with. */
val Account.username: String
    get() = incomingServer.username

/** The account's IMAP host. */
val Account.host: String
    get() = incomingServer.host

/** The account's IMAP port. */
val Account.port: Int
    get() = incomingServer.port

/** The stored account with the given id, or null. */
fun AccountStore.findById(id: String): Account? = findAccount(id)
