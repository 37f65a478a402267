/*
 * "Create key" action of the key generation form. It checks the passphrase (long enough, typed
 * the same twice) and shows the problem in the form's error state; otherwise it marks the form as
 * generating and runs the first commit's generation job (generatePgpKey) for the chosen account on
 * the app's scope, which outlives the screen: when the key exists it says so and leaves the
 * screen; a failure shows its message.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenerateKeyAction(
    private val account: Account?,
    private val context: Context,
    private val app: AppComponent,
    private val passphrase: MutableState<Any?>,
    private val passphraseRepeat: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val generating: MutableState<Any?>,
    private val navigator: RouteNavigator?,
    private val userId: MutableState<Any?>,
    private val algorithm: MutableState<Any?>,
    private val validityYears: MutableIntState,
) : NoArgCallback {
    override fun invoke(): Any? {
        val account = account ?: return Unit
        if (generating.value == true) return Unit
        val text = passphrase.value as String
        when {
            text.length < PgpKeyActions.MIN_PASSPHRASE_LENGTH ->
                error.value = context.getString(R.string.pgp_passphrase_short, PgpKeyActions.MIN_PASSPHRASE_LENGTH)
            text != passphraseRepeat.value -> error.value = context.getString(R.string.pgp_passphrase_mismatch)
            else -> {
                error.value = null
                generating.value = true
                val chars = text.toCharArray()
                val years = validityYears.intValue
                val router = navigator ?: run {
                    generating.value = false
                    return Unit
                }
                app.scope.launch(Dispatchers.Main) {
                    try {
                        // The first commit's generation job: stores the key, makes it the key of
                        // an account without one, says so and leaves the screen; a failure goes
                        // to error and clears generating.
                        @Suppress("UNCHECKED_CAST")
                        generatePgpKey(
                            app, account, chars, context, router,
                            userId as MutableState<String>, algorithm as MutableState<KeyAlgorithm>,
                            LifetimeSelection(years), error as MutableState<String?>, generating as MutableState<Boolean>,
                        )
                        passphrase.value = ""
                        passphraseRepeat.value = ""
                    } finally {
                        java.util.Arrays.fill(chars, '\u0000')
                    }
                }
            }
        }
        return Unit
    }
}
