/*
 * Runs one of four suspend bodies per instance, picked by the constructor, which fills only that
 * body's group of fields and sets kind for invoke to branch on. Every body reports through Compose
 * state objects owned by the caller rather than through a return value. The exception is the
 * S/MIME body, whose result tells the caller whether to keep its password prompt open. The bodies
 * differ in how failures and cancellation reach those states, so each clears its busy flag on
 * different paths.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One of four suspend blocks, chosen by the constructor used: an account check, loading
 * the inbox count, unlocking a stored credential, or importing an S/MIME file.
 */
class MailLoadCoroutine : suspend (Any?) -> Any? {

    /**
     * Set once by the constructor: 0 is the check, 1 the inbox count, 2 the unlock, and 3 the
     * S/MIME import.
     */
    private val kind: Int
    /**
     * This is the only field that every constructor sets, and each body gets its service from it.
     */
    private val id: MailboxFilter

    /**
     * Each lateinit group below is set by one constructor only, so reading another body's fields
     * would throw.
     */
    private lateinit var name: String
    private lateinit var value: String
    private lateinit var checkResult: MutableState<Boolean>
    private lateinit var checkError: MutableState<Throwable?>
    private lateinit var checkBusy: MutableState<Boolean>

    private lateinit var accountId: String
    private var perPage: Long = 0L
    private lateinit var totalLoaded: MutableState<Long?>
    private lateinit var scope: MutableIntState
    private lateinit var accountKey: MutableState<Boolean>

    private lateinit var credential: StoredCredential
    private lateinit var secret: CharArray
    private lateinit var onUnlocked: (UnlockedCredential) -> Unit
    private lateinit var passwordInput: MutableState<String>
    private lateinit var unlockFailed: MutableState<Boolean>
    private lateinit var unlockBusy: MutableState<Boolean>

    private lateinit var bytes: ByteArray
    private lateinit var context: Context
    private lateinit var bundleState: MutableState<SmimeBundle?>
    private lateinit var pendingImport: MutableState<Any?>

    constructor(id: MailboxFilter,
                credential: StoredCredential,
                secret: CharArray,
                onUnlocked: (UnlockedCredential) -> Unit,
                passwordInput: MutableState<String>,
                unlockFailed: MutableState<Boolean>,
                unlockBusy: MutableState<Boolean>
    ) {
        kind = 2
        this.id = id
        this.credential = credential
        this.secret = secret
        this.onUnlocked = onUnlocked
        this.passwordInput = passwordInput
        this.unlockFailed = unlockFailed
        this.unlockBusy = unlockBusy
    }

    constructor(id: MailboxFilter,
                accountId: String,
                perPage: Long,
                totalLoaded: MutableState<Long?>,
                scope: MutableIntState,
                accountKey: MutableState<Boolean>
    ) {
        kind = 1
        this.id = id
        this.accountId = accountId
        this.perPage = perPage
        this.totalLoaded = totalLoaded
        this.scope = scope
        this.accountKey = accountKey
    }

    constructor(id: MailboxFilter,
                name: String,
                value: String,
                checkResult: MutableState<Boolean>,
                checkError: MutableState<Throwable?>,
                checkBusy: MutableState<Boolean>
    ) {
        kind = 0
        this.id = id
        this.name = name
        this.value = value
        this.checkResult = checkResult
        this.checkError = checkError
        this.checkBusy = checkBusy
    }

    constructor(id: MailboxFilter,
                bytes: ByteArray,
                context: Context,
                bundleState: MutableState<SmimeBundle?>,
                pendingImport: MutableState<Any?>
    ) {
        kind = 3
        this.id = id
        this.bytes = bytes
        this.context = context
        this.bundleState = bundleState
        this.pendingImport = pendingImport
    }

    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // runCatching catches any throwable from the check, so checkBusy is cleared on
                // both outcomes. A success leaves checkError as it was, and a failure leaves
                // checkResult as it was.
                val outcome = runCatching { id.accountChecker().check(name, value) }
                outcome.onSuccess { checkResult.value = it }
                outcome.exceptionOrNull()?.let { checkError.value = it }
                checkBusy.value = false
                return Unit
            }
            1 -> {
                try {
                    val cache = id.mailCache()
                    val count = withContext(
                        Dispatchers.IO,
                        FolderCountTask(cache, accountId, "INBOX", perPage, null, 0.toByte())
                    )
                    // This runs only if the count task completed, and the counter then advances by
                    // one, for example from 2 to 3.
                    totalLoaded.value = count as Long?
                    scope.intValue = scope.intValue + 1
                } finally {
                    // Cleared on success, failure and cancellation alike.
                    accountKey.value = false
                }
                return Unit
            }
            2 -> {
                try {
                    val unlocked = id.credentialRepository().unlock(credential.id, secret)
                    // On success the typed password is cleared before onUnlocked runs, and
                    // unlockBusy is left as it is.
                    passwordInput.value = ""
                    onUnlocked(unlocked)
                    return Unit
                } catch (e: UnlockException) {
                    unlockFailed.value = true
                    unlockBusy.value = false
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    unlockFailed.value = true
                    unlockBusy.value = false
                    return Unit
                }
            }
            else -> {
                // p1 must be the password as a CharArray.
                val password = p1 as CharArray
                try {
                    id.smimeService()
                    // On success the parsed bundle is stored, the pending import is cleared and
                    // null is returned.
                    val bundle = withContext(Dispatchers.Default, SmimeParseTask(bytes, password, null, 17.toByte()))
                    bundleState.value = bundle as SmimeBundle?
                    pendingImport.value = null
                    return null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: SmimeException) {
                    // a wrong password is reported back to the caller instead of closing the import
                    if (e.reason == SmimeError.BAD_PASSWORD) {
                        return context.getString(R.string.smime_error_password)
                    }
                    // Any other S/MIME error ends the import, clears the pending state and is
                    // shown as a toast built from the exception.
                    pendingImport.value = null
                    Toasts.show(context, UiText.errorText(e))
                    return null
                } catch (e: Exception) {
                    // Any other exception gets the generic unreadable-file message. Null is
                    // returned on every path except the bad-password one.
                    pendingImport.value = null
                    Toasts.show(context, context.getString(R.string.smime_file_unreadable))
                    return null
                }
            }
        }
    }
}
