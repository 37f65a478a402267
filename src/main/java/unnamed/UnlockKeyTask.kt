/*
 * Unlocks a secret key with the typed passphrase. On success the field is cleared, the failure
 * flag reset and onUnlocked gets the key's fingerprint; a wrong passphrase sets the failure flag.
 * The passphrase characters are wiped and the unlocking flag cleared in every case.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UnlockKeyTask(
    private val app: AppComponent,
    private val key: KeyInfo,
    private val passphrase: CharArray,
    private val onUnlocked: OneArgCallback?,
    private val text: MutableState<Any?>,
    private val failed: MutableState<Any?>,
    private val unlocking: MutableState<Any?>,
    completion: Continuation<*>?,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        try {
            if (PgpKeyActions.unlock(app, key.fingerprint, passphrase)) {
                text.value = ""
                failed.value = false
                onUnlocked?.invoke(key.fingerprint)
            } else {
                failed.value = true
            }
        } finally {
            Arrays.fill(passphrase, '\u0000')
            unlocking.value = false
        }
        return Unit
    }
}
