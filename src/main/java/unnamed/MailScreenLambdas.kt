/*
 * The callbacks, loaders and tasks the inbox, folder, conversation and drafts screens of
 * AbstractDecoder remember: each class is one merged lambda whose kind (the byte the screens pass)
 * picks its body, with the captured values in fields the screens fill. Loaders run inside
 * produceState and set its value; tasks run inside LaunchedEffect or launch; restart lambdas
 * re-run a screen with its stored arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.drafts.Draft
import com.raldevex.mailctrl.ui.nav.ComposeRoute
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Stores a produced value into produceState's scope. */
private fun produce(receiver: Any?, value: Any?) {
    (receiver as ProduceStateScope<Any?>).value = value
}

/** Produces the loaded page now and again each time the cache's revision moves (a sync, a flag). */
private suspend fun produceEachRevision(app: AppContainer, receiver: Any?, load: suspend () -> Any?) {
    (app.cache().revisionState as StateFlow<Any?>).collect { produce(receiver, load()) }
}

/**
 * Loads the messages of one conversation (OutboxCoroutine kind 1): the thread that holds message
 * threadId, from the newest 600 of the folder and, when it differs, 300 of the account's sent
 * folder, oldest first.
 */
typealias ConversationLoader = OutboxCoroutine

/** Pull-to-refresh of the conversation screen: refreshes its folder once at a time. */
class ConversationRefreshLambda(@JvmField val kind: Byte) : () -> Unit {
    lateinit var scope: CoroutineScope
    lateinit var refreshing: MutableState<Any?>
    lateinit var app: AppContainer
    lateinit var accountId: String
    lateinit var folder: String

    override fun invoke() {
        if (refreshing.value as Boolean) {
            return
        }
        refreshing.value = java.lang.Boolean.TRUE
        scope.launch {
            try {
                app.messages().refreshFolder(accountId, folder)
                app.refreshTracker().markRefreshed(accountId, folder)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The thread keeps showing what is cached; the folder screen reports sync errors.
            } finally {
                refreshing.value = java.lang.Boolean.FALSE
            }
        }
    }
}

/** The conversation screen's load-more: a conversation is shown whole, so there is nothing to page. */
class ConversationClickLambda(@JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
    }
}

/**
 * Navigation from the lists. Kinds 0-2 open a tapped message (conversation, inbox, folder); kinds
 * 3 and 4 reopen a sent or draft message in the editor (folder, inbox); kind 5 starts a new
 * message.
 */
class NavigateLambda(@JvmField val kind: Byte) : kotlin.jvm.internal.Lambda<Unit>(if (kind.toInt() == 5) 0 else 1), () -> Unit, (Any?) -> Unit {
    // The arity given to Lambda is the one a cast to a function type checks: 0 for kind 5.
    lateinit var navigator: RouteNavigator

    override fun invoke() {
        // Flags 63: every argument takes its default (mode "new") and fromRequest is false.
        navigator.routeIfResumed(ComposeRoute("new", null, null, 0L, null, 63))
    }

    override fun invoke(item: Any?) {
        val message = item as MessageInfo
        when (kind.toInt()) {
            3, 4 -> {
                // Flags 48: no local draft id, and not opened from an outside request.
                navigator.routeIfResumed(ComposeRoute("draft", message.accountId, message.folder, message.uid, null, 48))
            }
            else -> navigator.navigateTo(message.accountId, message.folder, message.uid)
        }
    }
}

/** Clears a screen's message selection (kind 0 conversation, 1 inbox, 2 folder). */
class SelectionLambda(@JvmField val kind: Byte) : () -> Unit {
    lateinit var selection: SnapshotStateList<Any?>

    override fun invoke() {
        selection.clear()
    }
}

/**
 * Resets a dialog's state. Kinds 7 (empty-folder dialog) and 24 (delete-certificate dialog) clear
 * a flag; kinds 4 (discard target), 6 (inbox account selection), 21, 22 and 23 (pending imports)
 * clear a value.
 */
class DialogStateLambda(@JvmField val kind: Byte) : () -> Unit {
    lateinit var state: MutableState<Any?>

    override fun invoke() {
        when (kind.toInt()) {
            7, 24 -> state.value = java.lang.Boolean.FALSE
            else -> state.value = null
        }
    }
}

/** Dismisses an import dialog from its cancel button (kinds 12 and 13), dropping the pending value. */
class DismissStateLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var state: MutableState<Any?>

    override fun invoke(composer: Composer, changed: Int) {
        val target = state
        composeWith(composer) {
            DialogButton(stringResource(android.R.string.cancel)) { target.value = null }
        }
    }
}

/** The dismiss button of the password dialog (kind 10). */
class DismissLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var onDismiss: Callback0

    override fun invoke(composer: Composer, changed: Int) {
        val dismiss = onDismiss
        composeWith(composer) {
            DialogButton(stringResource(android.R.string.cancel), onClick = dismiss)
        }
    }
}

/** The rows of the drafts list (kind 4): each draft opens in the editor and can be discarded. */
class DraftListContent(@JvmField val kind: Byte) : (Any?) -> Unit {
    lateinit var drafts: State<Any?>
    lateinit var navigator: RouteNavigator
    lateinit var context: Context
    lateinit var accounts: State<Any?>
    lateinit var discardTarget: MutableState<Any?>

    override fun invoke(receiver: Any?) {
        val list = drafts.value as List<Draft>
        val allAccounts = accounts.value as List<Account>
        val nav = navigator
        val target = discardTarget
        (receiver as LazyListScope).items(list, key = { it.id }) { draft ->
            val account = allAccounts.firstOrNull { it.id == draft.accountId }
            DraftRow(draft, account?.displayName(), onOpen = {
                // Flags 44: folder and uid take their defaults, and fromRequest is false.
                nav.routeIfResumed(ComposeRoute("draft", draft.accountId, null, 0L, draft.id, 44))
            }, onDiscard = { target.value = draft })
        }
    }
}

/**
 * First values of saved screen state: kinds 15 and 16 the number of pages shown in the inbox and
 * a folder (one), kind 17 the inbox's selected account (none).
 */
class FactoryLambda(@JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        15, 16 -> mutableStateOf(1)
        17 -> mutableStateOf<String?>(null)
        // AsyncRenderer's LocalExecutor: no background executor unless one is provided.
        27 -> null
        else -> throw IllegalStateException("FactoryLambda kind $kind has no body")
    }
}

/** Loads the shown pages of a folder: pageCount pages of the app's page size. */
class FolderPageLoader(
    private val app: AppContainer,
    private val accountId: String,
    private val folder: String,
    private val pageCount: MutableState<Any?>,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        val messages = app.messages()
        produceEachRevision(app, receiver) { messages.loadFolderPage(accountId, folder, (pageCount.value as Int) * messages.pageSize.value) }
    }
}

/**
 * Kind 5 loads a folder's metadata (name and type) for the folder screen. Kind 6 refreshes the
 * given inboxes one account after another: a failure is kept as that account's RefreshError, a
 * success clears it and records whether older mail is left on the server in loaded.
 */
class LoaderTask private constructor(
    private val app: AppContainer,
    @JvmField val kind: Byte,
) : ScreenTask() {
    private var accountId: String? = null
    private var folder: String? = null
    private var targets: List<*>? = null
    private var errors: SnapshotStateList<Any?>? = null
    private var loaded: SnapshotStateMap<Any?, Any?>? = null
    private var refreshing: MutableState<Any?>? = null

    constructor(app: AppContainer, accountId: String, folder: String, continuation: Continuation<*>?, kind: Byte) : this(app, kind) {
        this.accountId = accountId
        this.folder = folder
    }

    constructor(
        app: AppContainer,
        targets: List<*>,
        errors: SnapshotStateList<Any?>,
        loaded: SnapshotStateMap<Any?, Any?>,
        refreshing: MutableState<Any?>,
        continuation: Continuation<*>?,
        kind: Byte,
    ) : this(app, kind) {
        this.targets = targets
        this.errors = errors
        this.loaded = loaded
        this.refreshing = refreshing
    }

    override suspend fun run(receiver: Any?) {
        if (kind.toInt() == 5) {
            produce(receiver, app.messages().folder(accountId!!, folder!!))
            return
        }
        val errors = errors!!
        try {
            for (target in targets!!) {
                val id = target as String
                try {
                    val more = app.messages().refreshFolder(id, "INBOX")
                    app.refreshTracker().markRefreshed(id, "INBOX")
                    errors.removeAll { (it as RefreshError).accountId == id }
                    loaded!![id] = more
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    errors.removeAll { (it as RefreshError).accountId == id }
                    errors.add(RefreshError(id, e))
                }
            }
        } finally {
            refreshing!!.value = java.lang.Boolean.FALSE
        }
    }
}

/** Refreshes a folder when its screen opens (not forced, so a recent refresh is not repeated). */
class FolderAutoRefresh(
    private val app: AppContainer,
    private val accountId: String,
    private val folder: String,
    private val scope: CoroutineScope,
    private val refreshing: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val firstLoad: MutableState<Any?>,
    continuation: Continuation<*>?,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        AbstractDecoder.refreshFolder(app, accountId, folder, scope, refreshing, error, firstLoad, false)
    }
}

/** Syncs one folder from the server and reports the outcome through the screen's states. */
class FolderRefreshTask(
    private val app: AppContainer,
    private val accountId: String,
    private val folder: String,
    private val error: MutableState<Any?>,
    private val firstLoad: MutableState<Any?>,
    private val refreshing: MutableState<Any?>,
    continuation: Continuation<*>?,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        try {
            app.messages().refreshFolder(accountId, folder)
            app.refreshTracker().markRefreshed(accountId, folder)
            error.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e
        } finally {
            firstLoad.value = java.lang.Boolean.FALSE
            refreshing.value = java.lang.Boolean.FALSE
        }
    }
}

/** A forced refresh of a folder: the retry of its error banner (kind 0) and pull-to-refresh (kind 1). */
class FolderRefreshLambda(@JvmField val kind: Byte) : () -> Unit {
    lateinit var app: AppContainer
    lateinit var accountId: String
    lateinit var folder: String
    lateinit var scope: CoroutineScope
    lateinit var refreshing: MutableState<Any?>
    lateinit var error: MutableState<Any?>
    lateinit var firstLoad: MutableState<Any?>

    override fun invoke() {
        AbstractDecoder.refreshFolder(app, accountId, folder, scope, refreshing, error, firstLoad, true)
    }
}

/**
 * The folder screen's load-more. The next page is shown at once when the cache holds more rows
 * (the page's cachedMore; its hasMore also counts older mail still on the server); otherwise
 * the next older batch is fetched from the server first. Either way the page count grows by one
 * and the counter is bumped so the page reloads.
 */
class FolderLoadMore(
    private val scope: CoroutineScope,
    private val loadingMore: MutableState<Any?>,
    private val pageState: State<Any?>,
    private val pageCount: MutableState<Any?>,
    private val pageLoading: MutableState<Any?>,
    private val app: AppContainer,
    private val accountId: String,
    private val folder: String,
    private val counter: MutableIntState,
    private val firstLoad: MutableState<Any?>,
    private val error: MutableState<Any?>,
) : FunctionReferenceImpl(0, AbstractDecoder::class.java, "loadMore", "loadMore()V", 0), () -> Any? {
    override fun invoke(): Any? {
        if ((loadingMore.value as Boolean) || (pageLoading.value as Boolean)) {
            return Unit
        }
        val page = pageState.value as FolderPage?
        loadingMore.value = java.lang.Boolean.TRUE
        pageLoading.value = java.lang.Boolean.TRUE
        scope.launch {
            try {
                val messages = app.messages()
                if (page == null || !page.cachedMore) {
                    messages.loadOlder(accountId, folder)
                }
                pageCount.value = (pageCount.value as Int) + 1
                counter.intValue = counter.intValue + 1
                firstLoad.value = java.lang.Boolean.FALSE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e
            } finally {
                loadingMore.value = java.lang.Boolean.FALSE
                pageLoading.value = java.lang.Boolean.FALSE
            }
        }
        return Unit
    }
}

/**
 * The folder screen's top-bar actions: mark everything read while there is unread mail, and
 * empty the folder (after confirmation) when it is the trash or junk folder and not empty.
 */
class FolderTopBarActions : (Any?, Any?, Any?) -> Unit {
    @JvmField
    var unreadCount: Int = 0
    lateinit var app: AppContainer
    lateinit var accountId: String
    lateinit var folder: String
    var folderType: FolderType? = null
    var messages: List<*>? = null
    lateinit var showEmptyDialog: MutableState<Any?>

    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?) {
        val unread = unreadCount
        val container = app
        val account = accountId
        val name = folder
        val canEmpty = (folderType == FolderType.TRASH || folderType == FolderType.JUNK) && !messages.isNullOrEmpty()
        val dialog = showEmptyDialog
        composeWith(composer as Composer) {
            if (unread > 0) {
                IconButton(onClick = { container.scope.launch { container.messages().markAllRead(account, name) } }) {
                    Icon(Icons.Outlined.Done, contentDescription = stringResource(R.string.mark_read))
                }
            }
            if (canEmpty) {
                IconButton(onClick = { dialog.value = java.lang.Boolean.TRUE }) {
                    Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.empty_folder))
                }
            }
        }
    }
}

/**
 * Effects of the inbox screen. Kind 27 goes back to the default inbox view (no single account
 * chosen) whenever an "open inbox" request arrives, as from a new-mail notice. Kind 28 refreshes every account in the background each time the inbox comes back
 * to the foreground (the first start is covered by the inbox's own refresh).
 */
class EffectTask(
    private val app: AppContainer,
    private val state: Any?,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        if (kind.toInt() == 27) {
            val selected = state as MutableState<Any?>
            app.intentState.collect { action ->
                if (action is OpenInboxAction) {
                    selected.value = null
                    // Taken, so the next "open inbox" request is a change the root sees again.
                    app.intentState.compareAndSet(action, null)
                }
            }
        } else {
            var first = true
            (state as Lifecycle).repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (first) {
                    first = false
                } else {
                    app.app.refreshAllAccounts()
                }
            }
        }
    }
}

/**
 * Unread inbox messages per account id, for the account chips. They follow the cache's unread
 * counts, so a sync that brings mail after the inbox opened shows in the chips too.
 */
class UnreadLoader(
    private val app: AppContainer,
    private val accounts: State<Any?>,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        app.messages().unreadCounts.collect { unread ->
            val counts = LinkedHashMap<Any?, Any?>()
            for (account in accounts.value as List<Account>) {
                counts[account.id] = unread.count(account.id, "INBOX")
            }
            produce(receiver, counts)
        }
    }
}

/** Loads the shown inbox pages: of the selected account, or of every shown account together. */
class InboxPageLoader(
    private val selectedId: String?,
    private val app: AppContainer,
    private val accountIds: List<*>,
    private val pageCount: MutableState<Any?>,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        val messages = app.messages()
        val limit = (pageCount.value as Int) * messages.pageSize.value
        produceEachRevision(app, receiver) {
            if (selectedId != null) {
                messages.loadFolderPage(selectedId, "INBOX", limit)
            } else {
                messages.loadInboxPage(accountIds as List<String>, limit)
            }
        }
    }
}

/**
 * Kind of task chosen by constructor: the inbox's refresh when it opens (not forced), or the
 * password dialog's submit, which hands the characters to onSubmit and reports a failure in the
 * error state; the characters are wiped afterwards either way.
 */
class LaunchTask private constructor(private val submit: Boolean) : ScreenTask() {
    private var refreshing: MutableState<Any?>? = null
    private var accountIds: List<*>? = null
    private var scope: CoroutineScope? = null
    private var app: AppContainer? = null
    private var errors: SnapshotStateList<Any?>? = null
    private var loaded: SnapshotStateMap<Any?, Any?>? = null
    private var onSubmit: Callback2? = null
    private var chars: CharArray? = null
    private var error: MutableState<Any?>? = null
    private var password: MutableState<Any?>? = null
    private var busy: MutableState<Any?>? = null

    constructor(
        refreshing: MutableState<Any?>,
        accountIds: List<*>,
        scope: CoroutineScope,
        app: AppContainer,
        errors: SnapshotStateList<Any?>,
        loaded: SnapshotStateMap<Any?, Any?>,
        continuation: Continuation<*>?,
    ) : this(false) {
        this.refreshing = refreshing
        this.accountIds = accountIds
        this.scope = scope
        this.app = app
        this.errors = errors
        this.loaded = loaded
    }

    constructor(
        onSubmit: Callback2,
        chars: CharArray,
        error: MutableState<Any?>,
        password: MutableState<Any?>,
        busy: MutableState<Any?>,
        continuation: Continuation<*>?,
    ) : this(true) {
        this.onSubmit = onSubmit
        this.chars = chars
        this.error = error
        this.password = password
        this.busy = busy
    }

    override suspend fun run(receiver: Any?) {
        if (!submit) {
            AbstractDecoder.refreshInboxes(accountIds!!, scope!!, refreshing!!, app!!, errors!!, loaded!!, false)
            return
        }
        val characters = chars!!
        try {
            (onSubmit as suspend (Any?) -> Any?).invoke(characters)
            password!!.value = ""
            error!!.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error!!.value = e
        } finally {
            characters.fill('\u0000')
            busy!!.value = java.lang.Boolean.FALSE
        }
    }
}

/** Whether the compose button shows its label: only while the list is scrolled to the top. */
class FabVisibleLambda(@JvmField val kind: Byte) : () -> Any? {
    lateinit var listState: LazyListState

    override fun invoke(): Any? = listState.firstVisibleItemIndex == 0
}

/** Selects one account's inbox from its chip. */
class AccountChipLambda(@JvmField val kind: Byte) : () -> Unit {
    lateinit var account: Account
    lateinit var selection: MutableState<Any?>

    override fun invoke() {
        selection.value = account.id
    }
}

/** A forced refresh of the shown inboxes: the error banners' retry (kind 0) and pull-to-refresh (kind 1). */
class InboxRefreshLambda(@JvmField val kind: Byte) : () -> Unit {
    lateinit var accountIds: List<*>
    lateinit var scope: CoroutineScope
    lateinit var refreshing: MutableState<Any?>
    lateinit var app: AppContainer
    lateinit var errors: SnapshotStateList<Any?>
    lateinit var loaded: SnapshotStateMap<Any?, Any?>

    override fun invoke() {
        AbstractDecoder.refreshInboxes(accountIds, scope, refreshing, app, errors, loaded, true)
    }
}

/**
 * The inbox's load-more. With one account selected it works like the folder's; in the combined
 * view every shown account that may have older mail fetches its next batch, and loaded records
 * which of them have more.
 */
class InboxLoadMore(
    private val selectedId: String?,
    private val scope: CoroutineScope,
    private val accountIds: List<*>,
    private val loadingMore: MutableState<Any?>,
    private val pageState: State<Any?>,
    private val pageCount: MutableState<Any?>,
    private val pageLoading: MutableState<Any?>,
    private val app: AppContainer,
    private val counter: MutableIntState,
    private val loaded: SnapshotStateMap<Any?, Any?>,
) : FunctionReferenceImpl(0, AbstractDecoder::class.java, "loadMore", "loadMore()V", 0), () -> Any? {
    override fun invoke(): Any? {
        if ((loadingMore.value as Boolean) || (pageLoading.value as Boolean)) {
            return Unit
        }
        val page = pageState.value as FolderPage?
        loadingMore.value = java.lang.Boolean.TRUE
        pageLoading.value = java.lang.Boolean.TRUE
        scope.launch {
            try {
                val messages = app.messages()
                // As in the folder's load-more: the older batch comes from the server when the
                // cache holds no more.
                if (page == null || !page.cachedMore) {
                    if (selectedId != null) {
                        loaded[selectedId] = messages.loadOlder(selectedId, "INBOX")
                    } else {
                        for (id in accountIds) {
                            if (loaded[id] != java.lang.Boolean.FALSE) {
                                loaded[id] = messages.loadOlder(id as String, "INBOX")
                            }
                        }
                    }
                }
                pageCount.value = (pageCount.value as Int) + 1
                counter.intValue = counter.intValue + 1
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Paging stops here; the next refresh reports any connection problem.
            } finally {
                loadingMore.value = java.lang.Boolean.FALSE
                pageLoading.value = java.lang.Boolean.FALSE
            }
        }
        return Unit
    }
}

/** The inbox's top-bar action: mark every shown inbox read while any of it is unread. */
class InboxTabContent : (Any?, Any?, Any?) -> Unit {
    @JvmField
    var unreadCount: Int = 0
    lateinit var accountIds: List<*>
    lateinit var app: AppContainer
    var messages: List<*>? = null

    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?) {
        val unread = unreadCount
        val ids = accountIds
        val container = app
        composeWith(composer as Composer) {
            // Search: opens the search screen.
            val navigator = NavigatorLocals.localNavigator.current
            if (navigator != null) {
                IconButton(onClick = { navigator.routeIfResumed(com.raldevex.mailctrl.ui.nav.SearchRoute.INSTANCE) }) {
                    Icon(Icons.Outlined.Search, contentDescription = stringResource(R.string.search_hint))
                }
            }
            if (unread > 0) {
                IconButton(onClick = {
                    container.scope.launch {
                        for (id in ids) {
                            container.messages().markAllRead(id as String, "INBOX")
                        }
                    }
                }) {
                    Icon(Icons.Outlined.Done, contentDescription = stringResource(R.string.mark_read))
                }
            }
        }
    }
}

/**
 * What the inbox shows when it has no rows (kind 8): a hint to set up an account when there is
 * none, otherwise the empty-inbox message.
 */
class InboxEmptyLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    var messages: List<*>? = null
    @JvmField
    var unreadCount: Int = 0
    lateinit var accounts: State<Any?>
    var selectedId: String? = null

    override fun invoke(composer: Composer, changed: Int) {
        val noAccounts = (accounts.value as List<*>).isEmpty()
        composeWith(composer) {
            if (noAccounts) {
                AccountSetupScreens.NoAccount()
            } else {
                MailScreensUi.inboxEmpty()
            }
        }
    }
}

/** Re-runs AbstractDecoder.ConversationScreen with its arguments. */
class ConversationRestart(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var accountId: String
    lateinit var folder: String
    @JvmField
    var threadId: Long = 0L

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.ConversationScreen(accountId, folder, threadId, composer, updateChangedFlags(1))
    }
}

/** Re-runs AbstractDecoder.FolderScreen with its arguments. */
class FolderRestart(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var accountId: String
    lateinit var folder: String

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.FolderScreen(accountId, folder, composer, updateChangedFlags(1))
    }
}

/** Re-runs a screen without arguments: kind 15 the drafts screen, kind 18 the inbox. */
class NodeSetter(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind.toInt()) {
            15 -> AbstractDecoder.DraftsScreen(updateChangedFlags(1), composer)
            18 -> AbstractDecoder.InboxScreen(updateChangedFlags(1), composer)
            else -> throw IllegalStateException("NodeSetter kind $kind has no body")
        }
    }
}
