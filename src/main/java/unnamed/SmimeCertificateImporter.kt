/*
 * Imports certificates for a recipient on the IO dispatcher. It then attaches the resulting bundle
 * to matching accounts in the account store cache and shows a confirmation message.
 */
package unnamed

import android.content.Context
import com.raldevex.mailctrl.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Imports S/MIME certificates and attaches them to every account that has none yet
 * and whose address is covered by the imported bundle.
 */
suspend fun importSmimeCertificates(
    mailSyncManager: MailSyncManager,
    recipient: Recipient,
    context: Context,
) {
    val contactStore = mailSyncManager.providerHolder().store
    val bundle = withContext(Dispatchers.IO) {
        contactStore.importCertificates(recipient)
    }

    val accountStore = mailSyncManager.accountStore
    // The cached account list is read right after this, so it has to be loaded first.
    accountStore.ensureLoaded()
    val targets = accountStore.cache.accounts.value.filter { account ->
        account.smimeCertificate == null &&
            bundle.addresses.contains(account.email.trim().lowercase(Locale.ROOT))
    }
    // Accounts that already hold a certificate were filtered out and stay unchanged.
    for (account in targets) {
        mailSyncManager.accountStore.replaceSecret(account.id) { it.copy(smimeCertificate = bundle) }
    }

    context.showMessage(context.getString(R.string.smime_imported))
}
