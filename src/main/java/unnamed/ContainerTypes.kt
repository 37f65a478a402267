/*
 * Kotlin names the container code uses for types it shares with the rest of the app: the app
 * scope, the running task, the message actions (MailSyncer) and the connection security enum.
 */
package unnamed

typealias AppScope = kotlinx.coroutines.CoroutineScope

typealias ActiveTask = kotlinx.coroutines.Job

typealias MailActions = MailSyncer

typealias SecurityMode = Security
