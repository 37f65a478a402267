/*
 * The protected side of an opened message: when the loaded message carries a PGP or S/MIME
 * payload, ConfigResolver decrypts and verifies it off the screen's thread and the message the
 * reader shows is its result, with a line saying whether it was encrypted and how its signature
 * checked, or why it could not be read. A message encrypted to a key that needs its passphrase
 * shows the key's unlock dialog (PgpComposables.KeyCard); once unlocked, the key stays in the
 * engine's unlocked-key cache and the message is read again.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CryptoReading {
    /**
     * Shows content with the message as it reads after decryption and signature checks; a message
     * without a protected payload goes to content as it is.
     */
    @Composable
    fun CryptoBody(app: MailSyncManager, detail: CachedMessage, content: @Composable (CachedMessage) -> Unit) {
        if (detail.crypto == null) {
            content(detail)
            return
        }
        // Bumped after an unlock, so the payload is read again with the unlocked key.
        val attempt = remember(detail) { mutableIntStateOf(0) }
        val dismissed = remember(detail) { mutableStateOf(false) }
        val view = produceState<PgpView?>(null, detail, attempt.intValue) {
            value = ConfigResolver(app.pgp(), detail, KeyLocator(null)).invoke(this)
        }.value
        if (view == null) {
            return
        }
        if (view.encrypted && view.error == null && view.locked == null) {
            // Replies and forwards start from the message open last: here its decrypted form.
            SideEffect { app.currentResult = view.body }
            val subject = view.body.summary.subject
            if (subject.isNotBlank() && subject != detail.summary.subject) {
                // The list shows the subject the encrypted part carries (protected headers hide it):
                // SaveHeaderCoroutine 0 seals it into the cached row's header.
                LaunchedEffect(view) {
                    val summary = detail.summary
                    val save = SaveHeaderCoroutine(app.cache(), summary.accountId, summary.folder, summary.uid, subject, null, 0)
                    withContext(Dispatchers.IO) { (save as suspend CoroutineScope.() -> Unit)(this) }
                }
            }
        }
        Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
            if (view.encrypted && view.error == null && view.locked == null) {
                Text(ENCRYPTED, style = MaterialTheme.typography.labelMedium)
            }
            val status = statusText(view)
            if (status != null) {
                Text(status, style = MaterialTheme.typography.labelMedium)
            }
            if (view.error != null) {
                Text(view.error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }
        }
        val locked = view.locked
        if (locked != null && !dismissed.value) {
            val onDismiss = object : NoArgCallback {
                override fun invoke(): Any? {
                    dismissed.value = true
                    return Unit
                }
            }
            val onUnlocked = object : OneArgCallback {
                override fun invoke(fingerprint: Any?): Any? {
                    attempt.intValue++
                    return Unit
                }
            }
            PgpComposables.KeyCard(locked, onDismiss, onUnlocked, currentComposer, 0)
        }
        content(view.body)
    }

    const val ENCRYPTED = "Encrypted"
    const val PGP_VALID = "Signature verified"
    const val PGP_BAD = "Signature not verified: the message was changed or the signature is broken"
    const val PGP_UNKNOWN_KEY = "Signed with a key you don't have"
    const val SMIME_GOOD = "S/MIME signature verified"
    const val SMIME_BAD = "S/MIME signature not verified"
    const val SMIME_UNKNOWN = "S/MIME signature can't be checked"

    /** What the signature check says, with the signer when known; null when the message is not signed. */
    @JvmStatic
    fun statusText(view: PgpView): String? {
        val pgp = view.signature as? VerifyResult
        if (pgp != null) {
            val signer = (pgp.userIds as List<*>?)?.firstOrNull()?.toString()
            return when (pgp.status) {
                VerifyStatus.VALID -> if (signer != null) "$PGP_VALID ($signer)" else PGP_VALID
                VerifyStatus.BAD -> PGP_BAD
                else -> PGP_UNKNOWN_KEY
            }
        }
        val smime = view.smimeSignature ?: return null
        val signer = smime.signer?.emails?.firstOrNull()
        return when (smime.verdict) {
            SmimeVerdict.GOOD -> if (signer != null) "$SMIME_GOOD ($signer)" else SMIME_GOOD
            SmimeVerdict.BAD -> SMIME_BAD
            else -> SMIME_UNKNOWN
        }
    }
}
