/*
 * Something the user can export: it writes itself out with the app's services and a context.
 */
package unnamed

import android.content.Context

interface ExportSource {
    suspend fun export(manager: MailSyncManager, context: Context)
}
