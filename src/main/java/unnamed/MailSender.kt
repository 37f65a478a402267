/*
 * Looks up the account, picks the sender, and rebuilds the raw message in a session opened for
 * that sender. It restamps the Date header, sends to every recipient, and then optionally appends
 * the message to the Sent folder. Setup failures throw ThrottleException, and transport failures
 * are rethrown through mapSendError. A false result means only that filing to Sent did not happen.
 */
package unnamed

import com.raldevex.mailctrl.R
import java.util.Date
import javax.mail.internet.InternetAddress
import javax.mail.internet.MailDateFormat
import javax.mail.internet.MimeMessage
import com.raldevex.mailctrl.data.accounts.find
import unnamed.AccountException as ThrottleException
import unnamed.PinnedTrustManagerCompanion as MailSyncSettings
import unnamed.ConnectionPriority as SyncMode

/**
 * Sends one raw message for an account over SMTP and, if the account keeps sent mail,
 * files it into its Sent folder afterwards.
 */
class MailSender(
    private val repository: MailRepository,
    private val accountId: String,
    private val rawMessage: ByteArray,
) {
    suspend fun send(): Boolean {
        val account = repository.accounts.find(accountId)
            ?: throw ThrottleException(R.string.error_no_account.localized(), null)
        // offlineMode is passed to connect as the login secret.
        val offlineMode = repository.passwordFor(account)
        val folder = MailSyncSettings.forServer(account.server.host, account.options).apply { log = null }

        // The From address of the raw message is used only if it parses and the account owns it;
        // otherwise the account email is used.
        val sender = runCatching {
            (MimeMessage(repository.defaultSession(), rawMessage.inputStream()).from?.firstOrNull() as? InternetAddress)?.address
        }.getOrNull()?.takeIf { account.ownsAddress(it) } ?: account.email

        val session = repository.openSession(account.server, true, folder, sender)
        val session2 = session.first
        val mailerKey = session.second
        val builtMessage = try {
            MimeMessage(session2, rawMessage.inputStream()).apply {
                // Date is overwritten with the current time at send.
                setHeader("Date", MailDateFormat().format(Date()))
            }
        } catch (ex: Exception) {
            throw ThrottleException(R.string.error_build.localized(), ex)
        }
        val allRecipients = builtMessage.allRecipients
        if (allRecipients == null || allRecipients.isEmpty()) {
            throw ThrottleException(R.string.no_recipient.localized(), null)
        }
        val transport = session2.getTransport(mailerKey)
        try {
            val server = account.server
            transport.connect(server.host, server.port, server.username, offlineMode)
            transport.sendMessage(builtMessage, allRecipients)
        } catch (ex: Exception) {
            throw MailRepository.mapSendError(ex, folder)
        } finally {
            // Close errors are swallowed so they cannot replace the send result or the mapped
            // error.
            runCatching { transport.close() }
        }

        if (!account.saveToSent) return true
        // Sending has already succeeded here, so false means only that the Sent copy was skipped
        // or failed.
        val sentFolder = account.sentFolder ?: return false
        return runCatching {
            repository.runWithPriority(accountId, SyncMode.SYNC, SwitchLambda(27).also { it.first = builtMessage; it.second = sentFolder })
        }.isSuccess
    }
}
