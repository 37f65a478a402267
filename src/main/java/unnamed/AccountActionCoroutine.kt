/*
 * Packs three suspendable actions into one type. kind records which constructor ran, and target,
 * enabled and extra keep that constructor's arguments for invoke to cast back. Kind 1 writes the
 * enabled flag to an account through the manager's accounts. Kind 2 animates a scale, and kind 0
 * hands the host and action to runScoped.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import com.raldevex.mailctrl.data.accounts.Account
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The library types the actions work on: a float animation, its spec, the mutex that keeps one
// action at a time on a host, and the priority an action may ask for.
private typealias FloatAnimator = Animatable<Float, AnimationVector1D>
private typealias MotionSpec = AnimationSpec<Float>
private typealias ScopedHost = MutatorMutex
private typealias ScopeOption = MutatePriority

/** An action to run on a host: under the host's mutex when enabled, else directly. */
class ScopedAction(
    private val enabled: Boolean,
    private val host: ScopedHost,
    private val action: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope): Any? {
        val block = action as suspend (Any?) -> Any?
        return if (enabled) host.mutate { block(scope) } else block(scope)
    }
}

/** Runs the action in a scope of its own, so it ends with all the work it started. */
suspend fun runScoped(action: ScopedAction): Any? = coroutineScope { action.run(this) }

// One of three actions, chosen by the constructor used.
class AccountActionCoroutine : suspend (CoroutineScope) -> Unit {
    private val kind: Int
    private val target: Any
    private val enabled: Boolean
    private val extra: Any?

    constructor(holder: MailSyncManager, account: Account, enabled: Boolean) {
        kind = 1
        target = holder
        extra = account
        this.enabled = enabled
    }

    /** The form callers use from Java, with an unused completion slot. */
    constructor(holder: MailSyncManager, account: Account, enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(holder, account, enabled)

    constructor(animator: FloatAnimator, enabled: Boolean, spec: MotionSpec) {
        kind = 2
        target = animator
        this.enabled = enabled
        extra = spec
    }

    constructor(host: ScopedHost, option: ScopeOption?, enabled: Boolean, action: Function2<Any?, Any?, Any?>) {
        kind = 0
        target = host
        this.enabled = enabled
        extra = action
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Each cast depends on kind matching the constructor that set the fields, so a new
        // constructor needs its own branch.
        when (kind) {
            0 -> {
                runScoped(
                    ScopedAction(enabled, target as ScopedHost, extra as Function2<Any?, Any?, Any?>, null)
                )
            }
            1 -> {
                val accounts = (target as MailSyncManager).accounts
                val update = AccountFieldUpdate(1)
                update.enabled = enabled
                accounts.updateAccount((extra as Account).id, update)
                return
            }
            else -> {
                // Enabled animates to full size 1.0 and disabled shrinks to 0.8.
                val scale = if (enabled) 1.0f else 0.8f
                (target as FloatAnimator).animateTo(scale, extra as MotionSpec)
                return
            }
        }
    }
}
