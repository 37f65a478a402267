/*
 * Kotlin's way from a context to the app's container (the sync manager view of it).
 */
package unnamed

import android.content.Context

fun Context.syncManager(): MailSyncManager = ExceptionText.container(this)
