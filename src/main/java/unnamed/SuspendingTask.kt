/*
 * Runs one of eight suspending jobs chosen by the label byte. Each constructor packs its inputs
 * into the shared untyped slots receiver, arg0 to arg3, flag and arg4, and invokeSuspend casts
 * them back in the matching branch. A slot therefore means something different for each label and
 * must be read only in the branch whose constructor filled it. Most branches report through
 * Compose MutableState values rather than the return value, and only label 3 returns a real
 * result. The jobs cover key lookup, channel draining, backup preview, work execution, sync start,
 * key caching, wkdLookup and decryption.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.settings.BackupFile
import com.raldevex.mailctrl.data.settings.SettingsBackup
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class SuspendingTask private constructor(
    val label: Byte,
    val arg4: Any?,
) {
    /**
     * Meaning depends on label: accounts for label 4, displayName for label 6 and the decrypt
     * function for label 7.
     */
    var receiver: Any? = null
    var arg0: Any? = null
    var arg1: Any? = null
    var arg2: Any? = null
    var arg3: Any? = null
    /**
     * Read only by label 5, where it chooses between saving raw key data and unlocking it.
     */
    var flag = false

    constructor(
        app: AppComponent,
        id: String,
        result: MutableState<Any?>,
        error: MutableState<Any?>,
        loading: MutableState<Boolean>,
    ) : this(0, loading) {
        arg2 = app
        arg3 = id
        arg0 = result
        arg1 = error
    }

    constructor(
        channel: ReceiveChannel<Any?>,
        processor: ItemProcessor,
        first: MutableState<Any?>,
        second: MutableState<Any?>,
    ) : this(1, processor) {
        arg3 = channel
        arg0 = first
        arg1 = second
    }

    /**
     * Label 2 keeps the uri in arg4 through the primary constructor, and preview receives the
     * decoded backup together with its changes.
     */
    constructor(
        app: AppComponent,
        context: Context,
        uri: Uri,
        preview: MutableState<Any?>,
    ) : this(2, uri) {
        arg3 = app
        arg1 = context
        arg0 = preview
    }

    constructor(
        worker: TaskWorker,
        parameters: WorkParameters,
        executor: WorkExecutor,
    ) : this(3, executor) {
        arg0 = worker
        arg1 = parameters
    }

    constructor(
        state: MutableState<Any?>,
        accounts: List<Any?>,
        scope: CoroutineScope,
        app: AppComponent,
        controller: SyncController,
        listener: SyncListener,
    ) : this(4, listener) {
        arg0 = state
        receiver = accounts
        arg3 = scope
        arg2 = app
        arg1 = controller
    }

    /**
     * Label 5 keeps service in arg4, so service, account, keys and materials all travel in
     * separate slots.
     */
    constructor(
        keys: List<Pair<Long, ByteArray>>,
        materials: LinkedHashMap<Long, KeyMaterial>,
        persist: Boolean,
        keyRing: KeyRing,
        account: String,
        service: String,
    ) : this(5, service) {
        arg2 = keys
        arg0 = materials
        flag = persist
        arg1 = keyRing
        arg3 = account
    }

    constructor(
        app: AppComponent,
        query: String,
        displayName: String,
        result: MutableState<Any?>,
    ) : this(6, result) {
        arg2 = app
        arg3 = query
        receiver = displayName
    }

    constructor(
        decrypt: suspend (CharArray) -> String?,
        chars: CharArray,
        output: MutableState<String?>,
        error: MutableState<String>,
        busy: MutableState<Boolean>,
    ) : this(7, error) {
        receiver = decrypt
        arg2 = chars
        arg1 = output
        arg3 = busy
    }

    /**
     * Lets a task be called as task(scope), forwarding straight to invokeSuspend.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = invokeSuspend(scope)

    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
        when (label.toInt()) {
            0 -> {
                val app = arg2 as AppComponent
                val id = arg3 as String
                // The key lookup runs on the IO dispatcher. On success the value goes to the
                // result state, any failure other than cancellation becomes a message in the error
                // state, and loading is cleared on both paths.
                runCatching {
                    val keyRing = app.keyRing()
                    withContext(Dispatchers.IO, LookupTask(keyRing, id, null))
                }.onSuccess {
                    (arg0 as MutableState<Any?>).value = it
                }.onFailure {
                    if (it is CancellationException) {
                        throw it
                    }
                    (arg1 as MutableState<Any?>).value = errorMessageOf(it)
                }
                (arg4 as MutableState<Boolean>).value = false
            }

            1 -> {
                val channel = arg3 as ReceiveChannel<Any?>
                // Loops until the channel is closed. Each pass launches its own coroutine, so
                // processing one item never holds up receiving the next.
                for (item in channel) {
                    // Skip ahead to the newest queued item if one is already waiting
                    val latest = channel.tryReceive().getOrNull() ?: item
                    val processor = arg4 as ItemProcessor
                    val first = arg0 as MutableState<Any?>
                    val second = arg1 as MutableState<Any?>
                    scope.launch(block = LaunchedTask(latest, processor, first, second, null, 2))
                }
            }

            2 -> {
                val context = arg1 as Context
                val app = arg3 as AppComponent
                val uri = arg4 as Uri
                // Reading runs on IO, and the repository is loaded before compare so the changes
                // are measured against the current account list.
                runCatching {
                    val text = withContext(Dispatchers.IO, ReadTask(context, uri, null, 0))
                    val file: BackupFile = SettingsBackup.decode(text)
                    val repository = app.accountRepository
                    repository.load()
                    val changes = SettingsBackup.compare(file, repository.state.list.value as List<Any?>)
                    BackupPreview(file, changes)
                }.onSuccess {
                    (arg0 as MutableState<Any?>).value = it
                }.onFailure { e ->
                    if (e is CancellationException) {
                        // Cancellation must propagate rather than be shown to the user as an
                        // invalid backup.
                        throw e
                    }
                    // A BackupFormatException with tooNew set gets its own message, and every
                    // other read or decode failure shows the generic not-valid text.
                    Toast.makeText(
                        context,
                        if (e is BackupFormatException && e.tooNew) R.string.backup_too_new else R.string.backup_not_valid,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }

            3 -> {
                val worker = arg0 as TaskWorker
                // -256 means no stop reason has been reported
                val stopReason = AtomicInteger(-256)
                val future = worker.startWork()
                val parameters = arg1 as WorkParameters
                val executor = arg4 as WorkExecutor
                // The companion coroutine gets the stop-reason holder and the future. It is
                // cancelled in finally so it never outlives this call.
                val job = scope.launch(block = LaunchedTask(parameters, executor, stopReason, future, null, 5))
                try {
                    return awaitFuture(future) as WorkResult
                } catch (e: CancellationException) {
                    WorkLogger.get()
                    worker.javaClass.toString()
                    // A cancelled future with a recorded reason, say 3, surfaces as
                    // WorkerStoppedException(3). A cancellation with no reported reason is
                    // rethrown unchanged.
                    if (future.isCancelled && stopReason.get() != -256) {
                        throw WorkerStoppedException(stopReason.get())
                    }
                    throw e
                } catch (e: Throwable) {
                    WorkLogger.get()
                    worker.javaClass.toString()
                    throw e
                } finally {
                    job.cancel()
                }
            }

            4 -> {
                val state = arg0 as MutableState<Any?>
                // Suspends until the snapshot flow read from state yields a value the predicate
                // accepts, then calls startSync once with false as its last argument.
                snapshotFlow(StateReader(9).also { it.source = state }).first(StatePredicate(2, null, 1))
                startSync(
                    receiver as List<Any?>,
                    arg3 as CoroutineScope,
                    state,
                    arg2 as AppComponent,
                    arg1 as SyncController,
                    arg4 as SyncListener,
                    false,
                )
            }

            5 -> {
                val keys = arg2 as List<Pair<Long, ByteArray>>
                val materials = arg0 as LinkedHashMap<Long, KeyMaterial>
                val persist = flag
                val keyRing = arg1 as KeyRing
                val account = arg3 as String
                val service = arg4 as String
                for ((id, data) in keys) {
                    val material = materials[id] ?: continue
                    // With persist the raw bytes are saved to the store and never unlocked.
                    // Otherwise each key is unlocked and cached in memory.
                    if (persist) {
                        keyRing.store.save(account, service, id, data)
                    } else {
                        // An unlock failure for one key is swallowed, so the remaining keys are
                        // still tried.
                        runCatching {
                            val cacheKey = KeyRing.cacheKey(account, service, id)
                            val unlocked = keyRing.unlock(account, service, id, data, material, null)
                            // An existing cache entry is kept. The new unlocked key and its raw
                            // bytes are stored together only when the slot is empty, which keeps
                            // unlocked and rawKeys in step.
                            if (keyRing.unlocked[cacheKey] == null) {
                                keyRing.unlocked[cacheKey] = unlocked
                                keyRing.rawKeys[cacheKey] = data
                            }
                        }
                    }
                }
            }

            6 -> {
                val result = arg4 as MutableState<Any?>
                // Every outcome becomes a value in result: keys found, none found, or an error
                // text.
                result.value = try {
                    val lookup = (arg2 as AppComponent).wkdLookup()
                    val keys = lookup.fetchKeys(arg3 as String)
                    if (keys.isEmpty()) {
                        WkdNotFound
                    } else {
                        WkdKeys(keys)
                    }
                } catch (e: CancellationException) {
                    // This is caught before the general Exception handler so that cancellation
                    // propagates instead of turning into a WkdError.
                    throw e
                } catch (e: WkdException) {
                    WkdError(describeError(e))
                } catch (e: Exception) {
                    // Failures other than WkdException fall back to a generic message that uses
                    // the displayName held in receiver.
                    WkdError(formatString(R.string.pgp_wkd_failed, receiver as String))
                }
            }

            else -> {
                val decrypt = receiver as suspend (CharArray) -> String?
                val chars = arg2 as CharArray
                val busy = arg3 as MutableState<Boolean>
                val output = arg1 as MutableState<String?>
                try {
                    // output is assigned before the null check, so a null result leaves output
                    // null and also updates the error state.
                    output.value = decrypt(chars)
                    if (output.value == null) {
                        (arg4 as MutableState<String>).value = ""
                    }
                } finally {
                    // Wipe the entered characters from memory
                    Arrays.fill(chars, 0, chars.size, '\u0000')
                    // busy is cleared even when decrypt throws, because this runs in finally after
                    // the wipe.
                    busy.value = false
                }
            }
        }
        // Reached by every branch except label 3, which returns the work result directly or
        // throws.
        return Unit
    }
}
