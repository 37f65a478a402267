/*
 * Which accounts use an OpenPGP key or an S/MIME certificate: switching an account's row on makes
 * the account sign and decrypt with it, switching it off leaves the account without one (only
 * when it still uses this one). The change is stored through the account store on the app's scope.
 */
package unnamed

import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.update
import kotlinx.coroutines.launch

object AccountSelections {
    /** Kind 0: the OpenPGP key with fingerprint id; any other kind: the S/MIME certificate id. */
    @JvmStatic
    fun select(owner: MailSyncManager, account: Account, kind: Int, id: String?, on: Boolean) {
        owner.scope.launch {
            owner.accountStore.update(account.id) { current ->
                val used = if (kind == 0) current.pgpKeyFingerprint else current.smimeCertificate
                when {
                    on -> if (kind == 0) PgpKeyActions.withKey(current, id) else withCertificate(current, id)
                    used != id -> current
                    kind == 0 -> PgpKeyActions.withKey(current, null)
                    else -> withCertificate(current, null)
                }
            }
        }
    }
}
