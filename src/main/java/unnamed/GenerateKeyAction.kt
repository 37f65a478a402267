/*
 * "Create key" action of the key generation form. It checks the passphrase (long enough, typed
 * the same twice) and shows the problem in the form's error state; otherwise it marks the form as
 * generating and creates the key for the chosen account on the app's scope, which outlives the
 * screen. When the key exists it says so and leaves the screen; a failure shows its message.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import kotlinx.coroutines.CancellationException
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
                val id = userId.value as String
                val type = algorithm.value as KeyAlgorithm
                val years = validityYears.intValue
                app.scope.launch(Dispatchers.Main) {
                    try {
                        PgpKeyActions.generate(app, account, id, chars, type, years)
                        passphrase.value = ""
                        passphraseRepeat.value = ""
                        Toast.makeText(context, context.getString(R.string.pgp_generated), Toast.LENGTH_SHORT).show()
                        navigator?.refreshIfResumed()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        error.value = e.message ?: context.getString(R.string.default_error_message)
                    } finally {
                        generating.value = false
                    }
                }
            }
        }
        return Unit
    }
}
