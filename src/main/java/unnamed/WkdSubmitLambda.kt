/*
 * Submit action of the "find a key by email" prompt: an address that looks like an email closes
 * the prompt (first) and starts the WKD dialog for it (second); anything else leaves the prompt
 * open and says so (Context in third).
 */
package unnamed

import android.content.Context
import android.util.Patterns
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.R

class WkdSubmitLambda(@JvmField val kind: Byte) : OneArgCallback {
    @JvmField
    var first: MutableState<Any?>? = null

    @JvmField
    var second: MutableState<Any?>? = null

    @JvmField
    var third: Context? = null

    override fun invoke(value: Any?): Any? {
        val email = (value as String).trim()
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            first?.value = false
            second?.value = email
        } else {
            third?.let { Toast.makeText(it, it.getString(R.string.setup_bad_email), Toast.LENGTH_SHORT).show() }
        }
        return Unit
    }
}
