/*
 * Runs one of several suspendable jobs chosen by a case byte fixed at construction: restoring a
 * backup, loading folders, driving a back-stack pop transition, storing or removing keys and
 * certificates, seeking a transition to a target, and re-emitting a block's value whenever
 * snapshot state it read changes. Each public constructor packs its arguments into untyped slots
 * plus the case byte, and invoke casts the slots back per case, so a slot's meaning depends
 * entirely on the case. The argument passed to invoke is a holder or collector in some cases and
 * is ignored in others. Store cases wait for their store to load, then edit preferences under the
 * store's mutex.
 */
package unnamed

import android.content.Context
import android.util.Base64
import android.widget.Toast
import com.raldevex.mailctrl.R
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.sync.withLock

/**
 * The slots have no fixed type; each constructor fills only the ones its case reads, leaving the
 * rest null, and invoke casts them without checks.
 */
class SuspendWork private constructor(
    private val caseId: Byte,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val extra: Any?
) {
    constructor(
        stack: BackStackController,
        entries: StateValue<List<StackEntry>>,
        progress: FloatValue,
        enabled: StateValue<Boolean>
    ) : this(2, progress, null, stack, entries, enabled)

    constructor(app: AppComponent, id: String) : this(1, null, app, null, null, id)

    constructor(block: () -> Any?) : this(9, null, null, null, null, block)

    constructor(backup: Backup, app: AppComponent, context: Context) : this(0, backup, null, app, null, context)

    constructor(state: SeekTransitionState, target: Any?, host: TransitionHost) : this(5, target, null, null, state, host)

    /**
     * Serves the cases that read only primary and extra (3, 4, 6, 7 and 8); a byte outside 0 to 8
     * falls through to the else branch.
     */
    constructor(first: Any?, second: Any?, caseId: Byte) : this(caseId, first, null, null, null, second)

    /**
     * The result is Unit for most cases, the list of added summaries for cases 4 and 7, and the
     * stored CertificateInfo for case 8.
     */
    suspend operator fun invoke(value: Any?): Any? {
        return when (caseId) {
        0.toByte() -> {
    val backup = primary as Backup
    val app = tertiary as AppComponent
    val ctx = extra as Context
    val lists = backup.accounts
    try {
        // Accounts with passwords are saved before those without; they are saved even if later
        // steps fail.
        for (account in lists.withPasswords + lists.withoutPasswords) {
            app.accountStore.saveAccount(account, null)
        }
        val store = app.accountStore
        // Settings are rebuilt from the store's loaded accounts rather than the backup's lists, so
        // the load must finish first.
        store.ensureLoaded()
        val accounts = store.state.accounts.value
        app.settings.update { current -> backup.applyTo(current, accounts) }
    } catch (error: CancellationException) {
        // Rethrown so cancellation still stops the coroutine instead of being reported as a failed
        // restore.
        throw error
    } catch (error: Exception) {
        Toast.makeText(ctx, R.string.backup_restore_failed, Toast.LENGTH_LONG).show()
        // A failure shows only the failure toast and skips the success message.
        return Unit
    }
    val message = if (lists.withPasswords.isNotEmpty()) R.string.backup_restored_passwords else R.string.backup_restored
    Toast.makeText(ctx, message, Toast.LENGTH_LONG).show()
    Unit
}
        1.toByte() -> {
    val app = secondary as AppComponent
    val id = extra as String
    val holder = value as MutableValue<List<*>>
    val cached = app.cache().load(id)
    // A non-empty cache answers the request alone; the remote source is queried only when the
    // cache is empty.
    if (cached.isNotEmpty()) {
        holder.value = cached
        return Unit
    }
    val folders = try {
        app.remoteSource().fetch(id)
    } catch (error: Throwable) {
        // Any fetch failure leaves the holder with an empty list.
        emptyList()
    }
    holder.value = folders
    Unit
}
        2.toByte() -> {
    val progress = primary as FloatValue
    val stack = tertiary as BackStackController
    val entries = quaternary as StateValue<List<StackEntry>>
    val enabled = extra as StateValue<Boolean>
    val collector = value as TransitionCollector
    // With fewer than two entries there is nothing to go back to, so an empty transition is
    // emitted and nothing is popped.
    if (entries.value.size < 2) {
        collector.emit(EmptyTransition)
        return Unit
    }
    progress.floatValue = 0.0F
    val last = entries.value.last()
    // Both the top entry and the one below it are marked, since the pop animates between them.
    stack.markTransitioning(last)
    stack.markTransitioning(entries.value[entries.value.size - 2])
    try {
        collector.emit { fraction: Float ->
            enabled.value = true
            progress.floatValue = fraction
        }
        stack.pop(last, false)
    } finally {
        // Runs even if emitting or popping throws, so enabled never stays true after the
        // transition.
        enabled.value = false
    }
    Unit
}
        3.toByte() -> {
    val store = primary as KeyStorage
    val timestamp = extra as String
    store.awaitLoaded()
    store.mutex.withLock {
        val editor = store.prefs.edit()
        // Removes the single entry named by the string in extra, then drops the cache so the next
        // read reloads.
        editor.remove(timestamp).commit()
        store.clearCache()
    }
    Unit
}
        4.toByte() -> {
    val store = primary as KeyStorage
    val accounts = extra as List<KeyRing>
    store.awaitLoaded()
    store.mutex.withLock {
        val output = ArrayList<Any>()
        val editor = store.prefs.edit()
        for (account in accounts) {
            var key = account
            val keyId = KeyUtils.keyId(key.publicKey())
            val existing = store.entries.value.firstOrNull { it.summary.keyId == keyId }
            // A stored secret ring wins; a public ring is merged into the stored one when possible.
            if (key !is SecretKeyRing) {
                if (existing != null && existing.key is SecretKeyRing) {
                    key = existing.key
                } else if (existing != null) {
                    val existingPublic = KeyUtils.toPublicRing(existing.key)
                    val publicRing = key as PublicKeyRing
                    // If merging fails, the incoming public ring is stored alone and replaces the
                    // stored one.
                    key = try {
                        PublicKeyRing.merge(existingPublic, publicRing)
                    } catch (error: Throwable) {
                        publicRing
                    }
                }
            }
            val encoded = Base64.encodeToString(key.encoded(), Base64.NO_WRAP)
            // Each ring is stored as Base64 without line breaks, encrypted, under its key id, so a
            // later ring with the same id overwrites it.
            editor.putString(keyId, StringCipher.Default.encrypt(encoded))
            output.add(KeyUtils.summary(key))
        }
        // One commit after the loop writes the whole batch at once.
        editor.commit()
        store.clearCache()
        output
    }
}
        5.toByte() -> {
    val target = primary
    val state = quaternary as SeekTransitionState
    val host = extra as TransitionHost
    var velocity = SeekTransitionState.DefaultVelocity
    val previous = state.current.value
    // A new target resets the animation to fraction 0, reapplies the previous state, and only then
    // records the target as current.
    if (target != previous) {
        state.resetAnimation()
        state.setFraction(0.0F)
        host.updateTarget(target)
        host.setPlayTime(0L)
        state.applyState(previous)
        state.current.value = target
    }
    val pending = state.mutex.withLock {
        state.pendingTarget
    }
    if (target != pending) {
        // Long.MIN_VALUE means no frame has run yet, so it waits for a first frame instead of
        // running one directly.
        if (state.frameTimeNanos == Long.MIN_VALUE) {
            FrameClocks.of(coroutineContext).awaitFrame(state.firstFrameCallback)
        } else {
            state.runFrame()
        }
        state.waitForComposition()
    }
    // Returns early when the target already matches, leaving the state as it is.
    if (state.target.value == target) {
        return Unit
    }
    val fraction = state.fraction
    if (fraction.floatValue < 1.0F) {
        var animation = state.seekAnimation
        if (animation == null || animation.spec != null) {
            val spec = animation?.spec
            if (animation != null && spec != null) {
                velocity = spec.velocityAt(
                    animation.progressNanos,
                    animation.start,
                    SeekTransitionState.TargetVector,
                    animation.initialVelocity ?: velocity
                ) as FloatVector
            } else if (animation != null && animation.progressNanos != 0L) {
                val duration = animation.durationNanos
                // Duration 500_000_000 ns gives 0.5 s and a velocity of 2.0 per second; an unset
                // duration falls back to the total duration.
                val seconds = (if (duration == Long.MIN_VALUE) state.totalDurationNanos else duration) / 1E09F
                if (!(seconds <= 0.0F)) {
                    velocity = FloatVector(1.0F / seconds)
                }
            }
            if (animation == null) {
                animation = SeekAnimation()
            }
            val start = animation.start
            animation.spec = null
            animation.complete = false
            animation.value = fraction.floatValue
            start.set(0, fraction.floatValue)
            val total = state.totalDurationNanos
            animation.durationNanos = total
            animation.progressNanos = 0L
            animation.initialVelocity = velocity
            // Fraction 0.25 with a total of 400_000_000 ns leaves 300_000_000 ns to run.
            animation.remainingNanos = ((1.0 - fraction.floatValue) * total).roundToLong()
            state.seekAnimation = animation
        }
    }
    // After the animation ends, the target state is applied and the fraction is reset for the next
    // seek.
    state.animateToEnd()
    state.applyState(target)
    state.setFraction(0.0F)
    host.finish()
    state.finishAnimation()
    Unit
}
        6.toByte() -> {
    val store = primary as ContactStore
    val timestamp = extra as String
    store.awaitLoaded()
    store.mutex.withLock {
        val editor = store.prefs.edit()
        editor.remove(timestamp).commit()
        store.loadEntries()
    }
    Unit
}
        7.toByte() -> {
    val store = primary as ContactStore
    val accounts = extra as List<ContactCertificate>
    store.awaitLoaded()
    store.mutex.withLock {
        val output = ArrayList<CertificateInfo>()
        val editor = store.prefs.edit()
        for (account in accounts) {
            val info = CertificateUtils.describe(account)
            val key = info.id
            // Skip certificates that are already stored or already added in this batch.
            if (store.entries.value.any { it.info.id == key }) {
                continue
            }
            if (output.any { it.id == key }) {
                continue
            }
            // The stored value is the line "contact" followed by the certificate's Base64
            // encoding.
            val value = listOf("contact", Base64.encodeToString(account.encoded(), Base64.NO_WRAP)).joinToString("\n")
            editor.putString(key, StringCipher.Default.encrypt(value))
            output.add(info)
        }
        editor.commit()
        store.loadEntries()
        output
    }
}
        8.toByte() -> {
    val store = primary as ContactStore
    val own = extra as OwnCertificate
    store.awaitLoaded()
    store.mutex.withLock {
        val info = CertificateUtils.describe(own.identity())
        // The own entry is "own", the key's Base64, then one line per chain certificate, stored
        // under the identity's id.
        val header = listOf("own", Base64.encodeToString(own.key.encoded(), Base64.NO_WRAP))
        val chain = own.chain.map { Base64.encodeToString(it.encoded(), Base64.NO_WRAP) }
        val value = (header + chain).joinToString("\n")
        store.prefs.edit().putString(info.id, StringCipher.Default.encrypt(value)).commit()
        store.loadEntries()
        info
    }
}
        else -> {
    val collector = value as ValueCollector
    val block = extra as () -> Any?
    val reader = SnapshotReader(false)
    val tracker = ReadTracker()
    // Every snapshot read made while the block runs is recorded, so later applied changes can be
    // matched against it.
    tracker.readObserver = { read: Any -> tracker.recordRead(read) }
    val applyObserver: (Set<Any>, Any) -> Unit = { changed, _ -> tracker.onChangesApplied(changed) }
    SnapshotRegistry.advanceGlobal(SnapshotRegistry.EmptyAction)
    synchronized(SnapshotRegistry.lock) {
        // Registered under the registry lock because the observer list is shared.
        SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + applyObserver
    }
    tracker.unregisterHandle = { SnapshotRegistry.removeApplyObserver(applyObserver) }
    reader.tracker = tracker
    val channel = Channels.create(1, 6, null)
    // Emits the block's value again whenever a change to something it read is applied.
    try {
        var last = reader.read(channel, block)
        collector.emit(last)
        // Loops until the coroutine is cancelled or fails; it emits a new value only when it
        // differs from the last one emitted.
        while (true) {
            channel.receive()
            val next = reader.read(channel, block)
            if (next != last) {
                collector.emit(next)
                last = next
            }
        }
    } finally {
        (reader.tracker as TrackerBase?)?.detach(channel)
        val current = reader.tracker as TrackerBase?
            ?: Errors.illegalState("Called dispose on a manager that has been disposed of")
        current.dispose()
        reader.tracker = null
    }
}
        }
    }
}
