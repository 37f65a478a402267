/*
 * Blocking loads that SwitchedSuspendLambda runs with withContext on the IO dispatcher, picked by
 * kind. Kind 2 reads the files pending in an ImportState into attachments (name, type, bytes; at
 * most 25 MB together). Kind 8 reads the cached inbox messages of the given accounts, newest first.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.cache.MailCacheHelper
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Holds two untyped inputs whose meaning depends on kind: the ImportState and Context for kind 2,
 * or the account id list and MailCacheHelper for any other kind; the completion passed in is not
 * kept.
 */
class SwitchedTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * run contains no suspension point, so starting it unintercepted on the caller's continuation
     * hands back its list directly or throws its exception to the caller.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Only kind 2 loads attachments; every other kind, 8 included, falls through to the inbox
     * query.
     */
    private fun run(): Any? = when (kind.toInt()) {
        2 -> readAttachments(first as ImportState, second as Context)
        else -> readInboxes(first as List<*>, second as MailCacheHelper)
    }

    /**
     * Reads the pending Uris in order and adds each one's byte count to total after reading it, so
     * the file that pushes the sum past the limit is read in full before the IOException is thrown
     * and nothing is returned; for example 20 MB then 6 MB fails on the second file.
     */
    private fun readAttachments(state: ImportState, context: Context): List<OutgoingAttachment> {
        val loaded = ArrayList<OutgoingAttachment>()
        var total = 0L
        for (uri in state.takePending()) {
            val attachment = readAttachment(context, uri)
            total += attachment.data.size
            if (total > MAX_TOTAL_SIZE) {
                throw IOException(context.getString(R.string.attachments_too_big))
            }
            loaded.add(attachment)
        }
        return loaded
    }

    private fun readAttachment(context: Context, uri: Uri): OutgoingAttachment {
        val resolver = context.contentResolver
        // The provider's display name is used when its first row has a non-null value; otherwise
        // the Uri's last path segment, and as a last resort the literal "attachment".
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: "attachment"
        val type = resolver.getType(uri) ?: "application/octet-stream"
        // use closes the stream even if reading fails; a null stream becomes an IOException naming
        // the file.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException(context.getString(R.string.attachment_unreadable, name))
        return OutgoingAttachment(name, type, bytes)
    }

    /**
     * An empty id list returns before any query, since "IN ()" with no placeholders is not valid
     * SQL.
     */
    private fun readInboxes(accountIds: List<*>, cache: MailCacheHelper): List<*> {
        if (accountIds.isEmpty()) {
            return emptyList<Any?>()
        }
        // One "?" per account, so three ids give "?, ?, ?"; args holds the ids in the same order
        // and then the limit, which binds to the trailing LIMIT ?. An id that is not a String
        // fails the cast.
        val placeholders = accountIds.joinToString(", ") { "?" }
        val args = ArrayList<String>(accountIds.size + 1)
        accountIds.mapTo(args) { it as String }
        args.add(INBOX_LIMIT.toString())
        return cache.queryMessages(
            "SELECT $COLUMNS FROM messages WHERE folder = 'INBOX' AND account IN ($placeholders) ORDER BY date DESC LIMIT ?",
            args.toTypedArray()
        )
    }

    private companion object {
        /**
         * 25 × 1024 × 1024 = 26,214,400 bytes for all attachments together.
         */
        const val MAX_TOTAL_SIZE = 25L * 1024 * 1024

        /** How many inbox messages one load reads. */
        const val INBOX_LIMIT = 200

        /** The message columns in the order the cache's row reader expects them. */
        const val COLUMNS = "account, folder, uid, from_name, from_email, to_json, subject, date, seen, flagged, answered, attach, size"
    }
}
