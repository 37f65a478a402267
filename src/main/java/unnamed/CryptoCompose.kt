/*
 * The editor's security options: encrypt and sign switches, and S/MIME instead of OpenPGP
 * (the draft's smime). When the message is to be signed with OpenPGP and the account's key is
 * locked, a row offers the key's unlock dialog (PgpComposables.KeyCard); the unlocked key stays in
 * the engine's unlocked-key cache, where the send path (PgpEngine.encryptDraft) finds it.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account

object CryptoCompose {
    const val ENCRYPT = "Encrypt"
    const val SIGN = "Sign"
    const val USE_SMIME = "Use S/MIME"

    /** The three switches; onChange gets (encrypt, sign, smime) after a switch is flipped. */
    @Composable
    fun SecurityOptions(
        app: MailSyncManager,
        account: Account?,
        encrypt: Boolean,
        sign: Boolean,
        smime: Boolean,
        onChange: (Boolean, Boolean, Boolean) -> Unit,
    ) {
        Column(Modifier.fillMaxWidth()) {
            SwitchRow(ENCRYPT, encrypt) { onChange(it, sign, smime) }
            SwitchRow(SIGN, sign) { onChange(encrypt, it, smime) }
            SwitchRow(USE_SMIME, smime) { onChange(encrypt, sign, it) }
            if (sign && !smime && account != null) {
                UnlockRow(app, account)
            }
        }
    }

    @Composable
    private fun SwitchRow(label: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(role = Role.Switch) { onChecked(!checked) }.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.width(8.dp))
            Switch(checked = checked, onCheckedChange = null)
        }
    }

    /** "Unlock key" while the account's own key is locked; the key's unlock dialog after a tap. */
    @Composable
    private fun UnlockRow(app: MailSyncManager, account: Account) {
        val fingerprint = account.pgpKeyFingerprint ?: return
        // Bumped after an unlock so the row reads the cache again.
        val unlocks = remember(fingerprint) { mutableIntStateOf(0) }
        val open = remember(fingerprint) { mutableStateOf(false) }
        val stored = app.pgpKeyStore().findKey(fingerprint) ?: return
        unlocks.intValue
        if (!stored.info.hasSecretKey || app.pgp().getUnlockedKey(fingerprint) != null) {
            return
        }
        val title = stringResource(R.string.pgp_unlock_title)
        Text(
            title,
            Modifier.fillMaxWidth().clickable { open.value = true }.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
        )
        if (open.value) {
            val onDismiss = object : NoArgCallback {
                override fun invoke(): Any? {
                    open.value = false
                    return Unit
                }
            }
            val onUnlocked = object : OneArgCallback {
                override fun invoke(unlocked: Any?): Any? {
                    open.value = false
                    unlocks.intValue++
                    return Unit
                }
            }
            PgpComposables.KeyCard(stored.info, onDismiss, onUnlocked, currentComposer, 0)
        }
    }
}
