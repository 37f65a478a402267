/*
 * Packs three suspendable actions into one type. kind records which constructor ran, and target,
 * enabled and extra keep that constructor's arguments for invoke to cast back. Kind 1 writes the
 * enabled flag to an account through the manager's accounts. Kind 2 animates a scale, and kind 0
 * hands the host and action to runScoped.
 */
package unnamed

import com.raldevex.mailctrl.data.accounts.Account
import kotlinx.coroutines.CoroutineScope

// One of three actions, chosen by the constructor used.
class AccountActionCoroutine {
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
    suspend fun invoke(scope: CoroutineScope): Any? {
        // Each cast depends on kind matching the constructor that set the fields, so a new
        // constructor needs its own branch.
        when (kind) {
            0 -> {
                return runScoped(
                    ScopedAction(enabled, target as ScopedHost, extra as Function2<Any?, Any?, Any?>, null)
                )
            }
            1 -> {
                val accounts = (target as MailSyncManager).accounts
                val update = AccountFieldUpdate(1)
                update.enabled = enabled
                accounts.updateAccount((extra as Account).id, update)
                return Unit
            }
            else -> {
                // Enabled animates to full size 1.0 and disabled shrinks to 0.8.
                val scale = if (enabled) 1.0f else 0.8f
                (target as FloatAnimator).animateTo(scale, extra as MotionSpec)
                return Unit
            }
        }
    }
}
