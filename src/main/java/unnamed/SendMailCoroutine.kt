/*
 * Looks up the account, validates the draft, then builds a pinned trust manager and a mail session
 * for the outgoing server. It builds the MIME message, connects, and sends it. Failures up to and
 * including the send are thrown as exceptions. After a successful send, the method only returns a
 * Boolean. It returns true when no copy is wanted or the sent-folder step succeeds, and false when
 * no folder is set or that step throws.
 */
package unnamed

import com.raldevex.mailctrl.R
import javax.mail.internet.MimeMessage
import kotlinx.coroutines.CoroutineScope as TaskScope
import unnamed.ConnectionPriority as ConnectTrigger

/**
 * Sends [request] through the account's outgoing server and, if the account asks for it,
 * stores the sent message in its sent folder. Returns whether that last step succeeded.
 */
class SendMailCoroutine : suspend (TaskScope) -> Boolean {
    private val service: MailRepository
    private val accountName: String
    private val request: OutgoingMessage2

    constructor(service: MailRepository, accountName: String, request: OutgoingMessage2) {
        this.service = service
        this.accountName = accountName
        this.request = request
    }

    override suspend operator fun invoke(scope: TaskScope): Boolean {
        val repository = service
        val name = accountName
        val request = request
        // An unknown account name fails before any network work.
        val account = repository.accounts.findAccount(name)
            ?: throw AccountException(Preconditions2.getString(R.string.error_no_account), null)
        MailRepository.validateDraft(account, request)
        val password = repository.getPassword(account)

        val pinStore = PinnedTrustManager.create(
            account.outgoingServer.host,
            account.pinnedCertificates
        )
        // Cleared before connecting, so any certificate it holds afterward was recorded during
        // this send.
        pinStore.lastFailedCertificate = null

        val (session, transportScheme) = repository.createSession(
            server = account.outgoingServer,
            isSmtp = true,
            trustManager = pinStore,
            bodyId = account.senderFor(request.from).address
        )
        val sentMessage: MimeMessage
        try {
            sentMessage = MailRepository.buildOutgoingMessage(session, account, request)
        } catch (mj: MailException2) {
            throw AccountException(Strings.messageFor(mj), mj)
        } catch (db: ProcessException) {
            throw AccountException(ArrayOps.messageFor(db), db)
        } catch (buildEx: Exception) {
            throw AccountException(Preconditions2.getString(R.string.error_build), buildEx)
        }

        val transport = session.getTransport(transportScheme)
        try {
            val server = account.outgoingServer
            transport.connect(server.host, server.port, server.username, password)
            transport.sendMessage(sentMessage, sentMessage.allRecipients)
        } catch (sendEx: Exception) {
            throw MailRepository.translateError(sendEx, pinStore)
        } finally {
            // Errors from close are discarded, so they never replace the send's outcome or its
            // exception.
            runCatching { transport.close() }
        }

        if (!account.saveToSent) return true
        // saveToSent is true but no sent folder is configured, so false is returned even though
        // the message went out.
        val syncFolder = account.sentFolder ?: return false

        // The adapter carries the folder and the sent message into runWithPriority, which runs
        // under this account name with the SYNC trigger.
        val adapter = SwitchLambda(26)
        adapter.capturedB = syncFolder
        adapter.capturedA = sentMessage
        return try {
            repository.runWithPriority(name, ConnectTrigger.SYNC, adapter)
            true
        } catch (e: Throwable) {
            false
        }
    }
}
