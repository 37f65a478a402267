/*
 * Fetches a draft from MailSyncManager by an item's id. When a draft is found, it routes to the
 * compose screen in draft mode; when none is found, it shows resultCode as a long toast. Mode 0
 * works on an OutboxItem and routes through routeIfResumed. Any other mode works on a MailItem and
 * routes through the navigator's c with Action(23). h builds a fresh instance for a completion and
 * runs its s, which may suspend in fetchDraft and be re-entered on resume.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.raldevex.mailctrl.data.drafts.Draft
import com.raldevex.mailctrl.data.local.OutboxItem
import com.raldevex.mailctrl.ui.nav.ComposeRoute
import kotlin.coroutines.Continuation
import unnamed.SendProgress as MailItem

/** Loads the draft behind an item and opens it for editing, or shows a message when it is gone. */
class OpenDraftCoroutine(
    val repository: MailSyncManager,
    val mask: Any?,
    val appContext: Context,
    val resultCode: String,
    val navigator: RouteNavigator,
    completion: Continuation<Any?>?,
    val mode: Byte,
) : wh3(1, completion), q01 {
    /**
     * False until fetchDraft is called. On re-entry, true means the incoming result is the fetched
     * draft.
     */
    var started: Boolean = false

    /**
     * Every mode other than 0 becomes mode 1 in the copy. mask must hold an OutboxItem in mode 0
     * and a MailItem otherwise, or the cast throws.
     */
    override fun h(value: Any?): Any? {
        val unit = Unit
        val target = mask
        when (mode.toInt()) {
            0 -> {
                val completion = value as Continuation<Any?>
                val item = target as OutboxItem
                val nav = navigator
                return OpenDraftCoroutine(repository, item, appContext, resultCode, nav, completion, 0).s(unit)
            }
            else -> {
                val completion = value as Continuation<Any?>
                val item = target as MailItem
                val nav = navigator
                return OpenDraftCoroutine(repository, item, appContext, resultCode, nav, completion, 1).s(unit)
            }
        }
    }

    /** A fresh instance for the library's create, in the same mode and for the same item. */
    override fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        OpenDraftCoroutine(repository, mask, appContext, resultCode, navigator, completion, if (mode.toInt() == 0) 0 else 1)

    override fun s(result: Any?): Any? {
        val unit = Unit
        val nav = navigator
        val message = resultCode
        val ctx = appContext
        val target = mask
        val manager = repository
        when (mode.toInt()) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Starts as the resumed value, so after a suspension the draft arrives here and
                // not from fetchDraft's return.
                var outcome = result
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    val id = (target as OutboxItem).id
                    started = true
                    outcome = manager.fetchDraft(id, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A null, whether returned at once or delivered on resume, is treated as a missing
                // draft.
                val draft = outcome as Draft?
                if (draft == null) {
                    // Duration 1 is Toast.LENGTH_LONG, and resultCode is shown as the message
                    // text.
                    Toast.makeText(ctx, message, 1).show()
                } else {
                    val to = draft.id
                    val accountId = draft.accountId
                    // Only the draft's to and accountId vary. The other route arguments are the
                    // same fixed values in both modes.
                    nav.routeIfResumed(ComposeRoute("draft", accountId, null, 0L, to, 108))
                }
                return unit
            }
            else -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var outcome = result
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    val id = (target as MailItem).id
                    started = true
                    outcome = manager.fetchDraft(id, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val draft = outcome as Draft?
                if (draft == null) {
                    Toast.makeText(ctx, message, 1).show()
                } else {
                    val to = draft.id
                    val accountId = draft.accountId
                    val route = ComposeRoute("draft", accountId, null, 0L, to, 108)
                    nav.navigator.c(route, Action(23))
                }
                return unit
            }
        }
    }
}
