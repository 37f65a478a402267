/*
 * The IMAP IDLE service's parts (IdleService, IdleWatcher): IdleState.status tells whether the
 * service runs; IdleMonitor.states holds each watched account's connection state (shown by the
 * notifications screen), set through IdleStatusStore. SyncBlock (kind 26) follows the settings and
 * the accounts and hands the accounts to watch, with their retry wait, to ContinuationDispatcher
 * case 4 (null stops the service). IdleWatch.run is a watcher's thread: it opens the account's
 * IDLE session (MailRepository.openIdleSession), runs a new-mail check when the server reports new
 * messages, and reconnects after a failure. IdleTask (every 10 minutes) sends each session a NOOP,
 * which ends the running IDLE before the session's 14-minute read timeout; the watcher then idles
 * again. NetworkChangeCallback drops the sessions when the network goes away and wakes the
 * watchers when one comes back.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.notify.IdleService
import com.sun.mail.iap.Argument
import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.protocol.IMAPProtocol
import java.util.concurrent.ThreadFactory
import javax.mail.event.MessageCountAdapter
import javax.mail.event.MessageCountEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Whether the IDLE service runs. */
enum class IdleStatus { STOPPED, RUNNING }

/** A watched account's IDLE connection, in the order of the screen's idle_state_* labels. */
enum class ConnectionState { WAITING, CONNECTING, UNSUPPORTED, REFUSED, RETRYING }

object IdleState {
    @JvmField
    val status = df3(IdleStatus.STOPPED)
}

object IdleMonitor {
    internal val mutableStates = MutableStateFlow<Map<String, ConnectionState>>(emptyMap())

    /** Account id -> state of its watcher; an account without a watcher is absent. */
    @JvmField
    val states: StateFlow<Map<String, ConnectionState>> = mutableStates.asStateFlow()
}

object IdleStatusStore {
    /** Records the state of accountId's watcher; null removes it (no watcher). */
    @JvmStatic
    fun set(accountId: String, state: ConnectionState?) {
        IdleMonitor.mutableStates.update { if (state == null) it - accountId else it + (accountId to state) }
    }
}

class IdleServiceCompanion {
    companion object {
        /** How long a watcher waits before it reconnects after a failure. */
        const val RETRY_MILLIS = 60_000
    }
}

/**
 * The IDLE service's settings follower (kind 26): while notifications and instant mail are on,
 * every account with notifications on is watched; otherwise the service stops.
 */
class SyncBlock(
    private val component: AppComponent,
    private val service: IdleService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IdleState.status.j(null, IdleStatus.RUNNING)
        val store = component.accountStore
        store.ensureLoaded()
        val reconcile = ContinuationDispatcher(4)
        reconcile.owner = service
        @Suppress("UNCHECKED_CAST")
        val accountsFlow = store.accountsState as StateFlow<List<Account>>
        combine(component.settingsRepo.flow, accountsFlow) { settings, accounts ->
            if (!settings.notificationsEnabled || !settings.idleEnabled) {
                null
            } else {
                accounts.filter { it.notificationsEnabled }
                    .map { Pair(it.id, IdleServiceCompanion.RETRY_MILLIS) }
            }
        }.distinctUntilChanged().collect(reconcile)
    }
}

/** The IDLE executor's single thread. */
class IdleThreadFactory : ThreadFactory {
    override fun newThread(task: Runnable): Thread = Thread(task, "idle-keepalive").apply { isDaemon = true }
}

/** Kind 0: the keep-alive round over the service's watchers. */
class IdleTask(@JvmField val kind: Byte) : Runnable {
    @JvmField
    var service: IdleService? = null

    override fun run() {
        val service = service ?: return
        for (watcher in service.snapshotWorkers()) {
            val folder = (watcher as IdleWatcher).session?.folder ?: continue
            try {
                folder.doCommand(IMAPFolder.ProtocolCommand { protocol: IMAPProtocol ->
                    protocol.simpleCommand("NOOP", null as Argument?)
                    null
                })
            } catch (e: Exception) {
                // A session that no longer answers is dropped; its watcher reconnects.
                watcher.closeSessionAsync()
            }
        }
    }
}

/** Kind 0: follows the default network for the IDLE service. */
class NetworkChangeCallback(private val service: IdleService, @JvmField val kind: Byte) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        for (watcher in service.snapshotWorkers()) {
            IdleWatch.wake(watcher as IdleWatcher)
        }
    }

    override fun onLost(network: Network) {
        for (watcher in service.snapshotWorkers()) {
            (watcher as IdleWatcher).closeSessionAsync()
        }
    }
}

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
object IdleWatch {
    private const val TAG = "MailCtrl"

    /** Ends a retry wait of watcher at once. */
    @JvmStatic
    fun wake(watcher: IdleWatcher) {
        synchronized(watcher.lock) { (watcher.lock as java.lang.Object).notifyAll() }
    }

    /** Runs a new-mail check now (the same check and notices as the periodic one). */
    private fun checkNow(context: Context) {
        NotificationState.setPushActive(context, false)
    }

    /** The watch thread of watcher (Runner kind 11). */
    @JvmStatic
    fun run(watcher: IdleWatcher) {
        val account = watcher.accountName
        val context = watcher.service.applicationContext
        while (watcher.running) {
            IdleStatusStore.set(account, ConnectionState.CONNECTING)
            var waitMillis = watcher.timeoutMillis.toLong()
            var state = ConnectionState.RETRYING
            try {
                val session = ExceptionText.appComponent(context).mailRepository().openIdleSession(account)
                watcher.session = session
                if (!watcher.running) {
                    watcher.closeSessionAsync()
                    break
                }
                if (!session.hasIdle) {
                    IdleStatusStore.set(account, ConnectionState.UNSUPPORTED)
                    watcher.closeSessionAsync()
                    watcher.running = false
                    return
                }
                val folder = session.folder!!
                folder.addMessageCountListener(object : MessageCountAdapter() {
                    override fun messagesAdded(e: MessageCountEvent) {
                        checkNow(context)
                    }
                })
                // Mail that came while the watcher was not connected.
                checkNow(context)
                while (watcher.running && watcher.session === session && folder.isOpen) {
                    IdleStatusStore.set(account, ConnectionState.WAITING)
                    folder.idle(false)
                }
            } catch (e: Exception) {
                if (!watcher.running) break
                Log.w(TAG, "IDLE for $account failed", e)
                val refused = e is AuthException || e is AuthFailure || e is LockedException ||
                    e is UntrustedCertificateException
                // A refused login is not retried until the settings or the network change.
                if (refused) {
                    state = ConnectionState.REFUSED
                    waitMillis = 0L
                }
            }
            watcher.closeSessionAsync()
            if (!watcher.running) break
            IdleStatusStore.set(account, state)
            synchronized(watcher.lock) {
                if (watcher.running) (watcher.lock as java.lang.Object).wait(waitMillis)
            }
        }
    }

    /** Closes session (Runner kind 12). */
    @JvmStatic
    fun close(session: StoreSession) {
        session.close()
    }
}
