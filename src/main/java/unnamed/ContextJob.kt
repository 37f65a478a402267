/*
 * A coroutine body with a text: kind 4 sends a test push to the push address in text (a POST the
 * push server delivers back through the distributor: StatefulTask 18, the notifications screen's
 * test row), kind 15 hands it to a BaseViewModel as the action of the row it names. With a
 * payload (D1's constructors): kind 5 copies the payload text to the clipboard under the label
 * text, kind 7 shares the payload (a stored certificate) as a PEM file named text through
 * KeyActionCoroutine variant 7 (the first commit's certificate export), kind 8 shares the
 * payload items, one per line.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ContextJob private constructor(
    private val target: Any,
    private val text: String,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(context: Context, text: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, kind: Byte) :
        this(context as Any, text, kind)

    constructor(model: BaseViewModel, text: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, kind: Byte) :
        this(model as Any, text, kind)

    /** Kinds 5 and 7: a label or file name (text) and what to copy or share (payload). */
    constructor(context: Context, text: String, payload: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, kind: Byte) :
        this(context as Any, text, kind) {
        this.payload = payload
    }

    /** Kind 8: the items to share, with the context that starts the share sheet. */
    constructor(@Suppress("UNUSED_PARAMETER") manager: MailSyncManager, items: List<*>, context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, kind: Byte) :
        this(context as Any, "", kind) {
        this.payload = items
    }

    private var payload: Any? = null

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        if (kind.toInt() == 15) {
            (target as BaseViewModel).act(text)
        } else if (kind.toInt() == 7) {
            withContext(Dispatchers.Main) { KeyActionCoroutine(target as Context, text, payload, null, 7).invoke() }
        } else if (kind.toInt() == 5 || kind.toInt() == 8) {
            withContext(Dispatchers.Main) { deliver(target as Context) }
        } else {
            withContext(Dispatchers.IO) { testPush() }
        }
    }

    private fun testPush() {
        try {
            val connection = URL(text).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write("MailCtrl test".toByteArray()) }
                Log.i("MailCtrl", "Test push sent: HTTP " + connection.responseCode)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.w("MailCtrl", "Test push failed", e)
        }
    }

    private fun deliver(context: Context) {
        val data = payload
        when (kind.toInt()) {
            5 -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, data?.toString().orEmpty()))
            }
            else -> share(context, (data as List<*>).joinToString("\n"), text)
        }
    }

    private fun share(context: Context, body: String, title: String) {
        val send = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, body)
        if (title.isNotEmpty()) {
            send.putExtra(android.content.Intent.EXTRA_TITLE, title).putExtra(android.content.Intent.EXTRA_SUBJECT, title)
        }
        val chooser = android.content.Intent.createChooser(send, null)
        if (context !is android.app.Activity) {
            chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
