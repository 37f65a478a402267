/*
 * Generates a key pair off the main thread from the current form values, stores it on the account,
 * then confirms and leaves the generate route. Form state is read once at the start, and failures
 * are reported back through the same MutableState objects the form observes.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.ui.nav.PgpGenerateRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import unnamed.RouteNavigator as Navigator

/**
 * Generates a PGP key pair for [account] and stores it unless the account already
 * has one. Errors are shown through [generateError].
 */
internal suspend fun generatePgpKey(
    mailSyncManager: MailSyncManager,
    account: Account,
    password: CharArray,
    context: Context,
    navigator: Navigator,
    name: MutableState<String>,
    keyAlgorithm: MutableState<KeyAlgorithm>,
    keyLifetime: LifetimeSelection,
    generateError: MutableState<String?>,
    isGenerating: MutableState<Boolean>,
) {
    val accountStore = mailSyncManager.accountStore
    try {
        val accountHolder = mailSyncManager.accountHolder()
        val keyName = name.value
        val email = account.email
        val algorithm = keyAlgorithm.value
        // Lifetime is chosen in years.
        val lifetimeSeconds = keyLifetime.years() * 31536000L
        // Key generation is CPU-bound, so it runs on the Default dispatcher.
        val keys = withContext(Dispatchers.Default) {
            generateKeyPair(keyName, email, password, algorithm, lifetimeSeconds, accountHolder)
        }
        // Re-reads the stored account instead of using the passed one, so a key stored while
        // generation ran is kept and the new pair is discarded.
        if (accountStore.findAccount(account.id)?.pgpKey == null) {
            accountStore.replaceSecret(account.id) { it.copy(pgpKey = keys) }
        }
        context.showToast(context.getString(R.string.pgp_generated))
        navigator.popRoute(PgpGenerateRoute::class)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        generateError.value = e.userMessage()
        // isGenerating is reset only on failure, because on success the route is popped instead.
        isGenerating.value = false
    }
}
