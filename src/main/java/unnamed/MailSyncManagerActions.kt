/*
 * Saves an account through the manager's store, or lists that account's folders by id through the
 * folder syncer.
 */
package unnamed

import com.raldevex.mailctrl.data.accounts.Account

internal suspend inline fun MailSyncManager.persistAccount(account: Account) {
    accountStore.saveAccount(account, null)
}

internal suspend inline fun MailSyncManager.refreshAccountFolders(account: Account) {
    val syncer = folderSyncer()
    syncer.listFolders(account.id)
}
