/*
 * The screens of writing and of what waits to go out, whose composable bodies are not in the first
 * commit: the editor (ComposeRoute: a new message, a reply or forward, a local or server draft, a
 * request from another app), which sends through saveDraftCoroutine, keeps drafts and discards
 * them; and Later (LaterRoute): the outbox with send-now and cancel, and the snoozed messages with
 * end-snooze.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import android.net.Uri
import android.text.format.DateUtils
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.drafts.Draft
import com.raldevex.mailctrl.data.drafts.save
import com.raldevex.mailctrl.data.local.OutboxItem
import com.raldevex.mailctrl.data.local.Snoozed
import com.raldevex.mailctrl.mail.Address
import com.raldevex.mailctrl.ui.nav.ComposeRoute
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gives callers JVM-static entry points to the private Editor and Later composables.
 */
object SendScreens {
    /** The editor for a ComposeRoute. */
    @JvmStatic
    @Composable
    fun ComposeScreen(route: ComposeRoute) {
        // Editor remembers its state per draft id: the route's own id, or a fresh one saved for a
        // new message.
        Editor(route)
    }

    /** The outbox and the snoozed messages. */
    @JvmStatic
    @Composable
    fun LaterScreen() {
        Later()
    }
}

// --- The editor --------------------------------------------------------------------------------

/** The editor's fields, kept across recomposition and restored from a draft or a request. */
private class EditorState(val draftId: String) {
    /**
     * Stays null until load chooses an account. Editor looks the account up by this id on every
     * composition.
     */
    var accountId by mutableStateOf<String?>(null)
    /**
     * Null means the account's own address: draft() falls back to account.email, and the header
     * line shows identity(null).
     */
    var from by mutableStateOf<String?>(null)
    var to by mutableStateOf("")
    var cc by mutableStateOf("")
    var bcc by mutableStateOf("")
    var subject by mutableStateOf("")
    var body by mutableStateOf("")
    /**
     * Plain fields rather than snapshot state, so changing them does not recompose the screen.
     * They are read only when draft() builds a Draft.
     */
    var inReplyTo: String? = null
    var references: String? = null
    var replyFolder: String? = null
    var replyUid: Long? = null
    /**
     * Holds attachment URIs as strings, appended by the document picker and by a request from
     * another app.
     */
    val attachments = mutableStateListOf<String>()

    // Attachments of a forwarded message, downloaded from its folder when the message is sent.
    var sourceFolder: String? = null
    /**
     * Set only by the forward branch of load. It stays null for every other mode.
     */
    var sourceUid: Long? = null
    var sourceAttachments: List<AttachmentInfo> = emptyList()
    /**
     * These three flags change only through the callback of CryptoCompose.SecurityOptions, which
     * reports all three at once.
     */
    var encrypt by mutableStateOf(false)
    var sign by mutableStateOf(false)
    var smime by mutableStateOf(false)
    /**
     * Guards load. The effect checks this flag, so a relaunch of the effect cannot overwrite the
     * user's edits with the loaded values.
     */
    var loaded by mutableStateOf(false)
    /**
     * True from the tap on send until saveDraftCoroutine's callback. While true, the send and
     * Later buttons are disabled and a progress bar shows.
     */
    var sending by mutableStateOf(false)

    /**
     * Takes a snapshot of the fields. The three address fields are parsed from their text, the
     * attachment list is copied into a new ArrayList so that later edits leave the Draft
     * unchanged, and the timestamp is the current time.
     */
    fun draft(account: Account): Draft = Draft(
        draftId, account.id, from ?: account.email, parseAddresses(to), parseAddresses(cc), parseAddresses(bcc),
        subject, body, inReplyTo, references, replyFolder, replyUid, ArrayList(attachments), encrypt, sign, smime,
        System.currentTimeMillis(),
    )

    /**
     * The reverse of draft(): a null subject or body becomes empty, and attachments are replaced
     * rather than appended. The source fields and loaded are left untouched.
     */
    fun fill(draft: Draft) {
        accountId = draft.accountId
        from = draft.from
        to = formatAddresses(draft.to)
        cc = formatAddresses(draft.cc)
        bcc = formatAddresses(draft.bcc)
        subject = draft.subject ?: ""
        body = draft.body ?: ""
        inReplyTo = draft.inReplyTo
        references = draft.references
        replyFolder = draft.replyFolder
        replyUid = draft.replyUid
        attachments.clear()
        attachments.addAll(draft.attachments ?: emptyList())
        encrypt = draft.encrypt
        sign = draft.sign
        smime = draft.smime
    }
}

/**
 * The addresses of a field ("a@b, Name <c@d>; e@f"): each entry, cut at a `,` or `;` outside
 * quotes and brackets, is "Name <address>" or a bare address. A cut piece without an `@` begins
 * the next entry's name when that entry has brackets ("Berg, Quinn <q@x>"). Blank entries are left out.
 */
fun parseAddresses(text: String): List<Address> {
    // Each finished entry text goes here, before it is trimmed and split into a name and an
    // address.
    val entries = mutableListOf<String>()
    var piece = StringBuilder()
    var quoted = false
    var bracket = false
    // The added trailing comma flushes the last piece. For "a@b" the loop runs over "a@b,", so
    // "a@b" is stored at the end.
    for (c in "$text,") {
        // The quote character itself is kept in the piece. removeSurrounding strips it from the
        // name later.
        if (c == '"') quoted = !quoted
        // Becomes true after '<' and false after '>', so a comma inside angle brackets does not
        // cut an entry.
        if (c == '<' || c == '>') bracket = c == '<'
        // A separator is kept as text while inside quotes or brackets. Any other character is
        // always appended.
        if ((c != ',' && c != ';') || quoted || bracket) {
            piece.append(c)
            continue
        }
        // A worked case is "Berg, Quinn <q@x>, a@b". The first cut stores "Berg". The next piece,
        // " Quinn <q@x>", has '<' and the last entry has no '@', so the two are joined into "Berg,
        // Quinn <q@x>". " a@b" is then added as a new entry.
        val last = entries.lastOrNull()
        // A blank last entry, such as the one left by ",,", is never merged into. The blank is
        // added as its own entry and filtered out below.
        if (last != null && last.isNotBlank() && '@' !in last && '<' in piece) entries[entries.size - 1] = "$last,$piece" else entries.add(piece.toString())
        // Each entry gets a fresh builder, so no text carries over from the previous piece.
        piece = StringBuilder()
    }
    // Trimming and then dropping empty entries removes the leftovers of "a@b, " and ",,".
    return entries.map { it.trim() }.filter { it.isNotEmpty() }.map { entry ->
        val open = entry.lastIndexOf('<')
        // An entry without both brackets, such as "Quinn <q@x", becomes a bare address with an
        // empty name.
        if (open < 0 || !entry.endsWith(">")) address("", entry)
        else address(entry.substring(0, open).trim().removeSurrounding("\""), entry.substring(open + 1, entry.length - 1).trim())
    }
}

/**
 * Builds a new Address and sets only its name and email.
 */
private fun address(name: String, email: String): Address {
    val address = Address()
    address.name = name
    address.email = email
    return address
}

/** Addresses as the editor's fields show them. */
fun formatAddresses(addresses: List<Address>?): String =
    (addresses ?: emptyList()).joinToString(", ") { if (it.name.isNullOrBlank()) it.email else "${it.name} <${it.email}>" }

/** "Re: " or "Fwd: " in front of a subject that does not carry it yet. */
private fun prefixed(prefix: String, subject: String): String =
    if (subject.trim().startsWith(prefix.trim(), ignoreCase = true)) subject else prefix + subject

/**
 * Builds a reply or forward quote: two blank lines, then "date, sender:", then every line of the
 * text prefixed with "> ". For the text "Hi\nBye" the quoted lines are "> Hi" and "> Bye".
 */
private fun quote(detail: MessageDetail, context: Context): String {
    // With no sender, the header reads "date, :".
    val from = detail.summary.from?.let { formatAddresses(listOf(it)) } ?: ""
    val date = DateUtils.formatDateTime(context, detail.summary.date, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
    // A null or empty text still yields one quoted line, "> ", because lines() of "" is one empty
    // line.
    val text = detail.text ?: ""
    return "\n\n$date, $from:\n" + text.lines().joinToString("\n") { "> $it" }
}

/**
 * Fills the editor the first time the screen opens: from the local draft, the server message
 * (draft, reply, reply-all or forward), or the request of another app; a new message gets the
 * identity's signature.
 */
private suspend fun load(app: MailSyncManager, route: ComposeRoute, state: EditorState, context: Context) {
    // The account store is loaded on the IO dispatcher, and the accounts are read only after
    // ensureLoaded returns.
    val accounts = withContext(Dispatchers.IO) {
        app.accountStore.ensureLoaded()
        @Suppress("UNCHECKED_CAST")
        (app.accountStore.accountsState.value as List<Account>)
    }
    // The route's account is a first choice only. It is replaced further down when no loaded
    // account has that id.
    state.accountId = route.accountId
    val draftId = route.draftId
    val folder = route.folder
    val accountId = route.accountId
    // A local draft is found by id in the drafts state. When none matches, the fields stay empty,
    // and the signature step below is skipped because draftId is set.
    if (draftId != null) {
        @Suppress("UNCHECKED_CAST")
        val draft = (app.drafts().drafts.value as List<Draft>).firstOrNull { it.id == draftId }
        if (draft != null) {
            state.fill(draft)
        }
    } else if (folder != null && accountId != null && route.uid != 0L) {
        // The message open last (decrypted when it was read so) when it is the one asked for.
        val detail = app.currentResult?.takeIf { it.summary.key() == MailRepository.getKey(accountId, folder, route.uid) }
            ?: runCatching { app.mailRepo().loadMessage(accountId, folder, route.uid, false, null) }
                .onFailure { if (it !is CancellationException) Toast.makeText(context, context.getString(R.string.error_generic), Toast.LENGTH_SHORT).show() }
                .getOrNull()
        // When loading fails, detail is null and nothing is filled here. The request and route.to
        // steps below still run.
        if (detail != null) {
            val summary = detail.summary
            val account = accounts.firstOrNull { it.id == accountId }
            // Any mode other than the three reply spellings and "forward" takes the server-draft
            // branch.
            when (route.mode) {
                "reply", "replyAll", "reply_all" -> {
                    // The reply goes to the Reply-To addresses, else to the sender. It is empty
                    // when the message has neither.
                    val replyTo = detail.replyTo.ifEmpty { listOfNotNull(summary.from) }
                    state.to = formatAddresses(replyTo)
                    // Reply-all copies the original To and Cc, minus the account's own addresses
                    // and the reply targets, compared without case. From a@x to me@y and b@z with
                    // Cc a@x, this gives To "a@x" and Cc "b@z". With no account found, the own
                    // addresses stay in.
                    if (route.mode != "reply") {
                        val others = (summary.to + detail.cc).filter { other ->
                            account?.ownsAddress(other.email) != true && replyTo.none { it.email.equals(other.email, true) }
                        }
                        state.cc = formatAddresses(others)
                    }
                    // prefixed compares the trimmed prefix without case, so "RE: hi" is kept as it
                    // is and never becomes "Re: RE: hi".
                    state.subject = prefixed("Re: ", summary.subject)
                    state.body = quote(detail, context)
                    state.inReplyTo = detail.messageId
                    // The old References followed by this Message-ID, joined by a space. It is
                    // null when both are missing, because joinToString of an empty list is blank.
                    state.references = listOfNotNull(detail.references, detail.messageId).joinToString(" ").ifBlank { null }
                    state.replyFolder = folder
                    // The folder and uid of the message replied to are kept in the draft, together
                    // with inReplyTo and references.
                    state.replyUid = route.uid
                }
                "forward" -> {
                    state.subject = prefixed("Fwd: ", summary.subject)
                    state.body = quote(detail, context)
                    state.sourceFolder = folder
                    state.sourceUid = route.uid
                    // A forward takes only the non-inline attachments. They stay outside the
                    // attachments list and are not shown as rows.
                    state.sourceAttachments = detail.attachments.filter { !it.inline }
                }
                else -> {
                    // A draft kept on the server: its fields as they are.
                    state.to = formatAddresses(summary.to)
                    // Cc and Bcc come from the detail, while To and the subject come from the
                    // summary.
                    state.cc = formatAddresses(detail.cc)
                    state.bcc = formatAddresses(detail.bcc)
                    state.subject = summary.subject
                    state.body = detail.text ?: ""
                }
            }
        }
    }
    // A request from another app is applied after any draft or message, so its fields overwrite
    // those.
    if (route.fromRequest) {
        val request = app.intentState.value as? ComposeAction
        if (request != null) {
            state.to = request.to.joinToString(", ")
            state.cc = request.cc.joinToString(", ")
            state.bcc = request.bcc.joinToString(", ")
            state.subject = request.subject
            state.body = request.body
            // The request's attachments are appended to any already listed, not put in their
            // place.
            state.attachments.addAll(request.attachments.map { it.toString() })
            // updateState receives the request just read and null, the reverse of how
            // SelectionAction puts a request there.
            app.intentState.updateState(request, null)
        }
    }
    // The route's To is used only when To is still blank after the steps above.
    if (route.to != null && state.to.isBlank()) {
        state.to = route.to
    }
    // When no account is chosen yet, the settings' default account is used if it is loaded, else
    // the first account. The id stays null with no accounts, and then send and save do nothing.
    if (state.accountId == null || accounts.none { it.id == state.accountId }) {
        val preferred = app.settingsRepo.settings.value.defaultAccountId
        state.accountId = (accounts.firstOrNull { it.id == preferred } ?: accounts.firstOrNull())?.id
    }
    // Only a brand-new message with an empty body gets the signature, after the "-- " separator
    // line of the chosen identity.
    if (draftId == null && route.mode == "new" && state.body.isEmpty()) {
        val account = accounts.firstOrNull { it.id == state.accountId }
        val signature = account?.identity(state.from)?.signature
        if (!signature.isNullOrBlank()) {
            state.body = "\n\n-- \n$signature"
        }
    }
    // Set even when nothing was found to load, so the effect never runs load twice for this state.
    state.loaded = true
}

/**
 * The "when" choices of the first commit's chooser (SettingsContentBlock's default kind), each a
 * WhenOption with its time: later today, this evening (while it is still ahead), tomorrow morning,
 * next Monday morning.
 */
private fun whenChoices(now: ZonedDateTime): List<LabeledOption> {
    // The order of this list is the order in which the choices are listed.
    val choices = ArrayList<LabeledOption>()
    // Three hours ahead, cut to the minute: at 14:37:52 it gives 17:37.
    choices.add(LabeledOption(WhenOption.LATER_TODAY, now.plusHours(3).truncatedTo(ChronoUnit.MINUTES)))
    // Today at 18:00 in the zone of now.
    val evening = now.truncatedTo(ChronoUnit.DAYS).withHour(18)
    // Offered only until 17:00: at 16:59 it is listed, and at 17:00 it is not.
    if (now.isBefore(evening.minusHours(1))) {
        choices.add(LabeledOption(WhenOption.THIS_EVENING, evening))
    }
    // Tomorrow at 08:00.
    choices.add(LabeledOption(WhenOption.TOMORROW, now.truncatedTo(ChronoUnit.DAYS).plusDays(1).withHour(8)))
    // next(MONDAY) is always after today, so on a Monday this gives the Monday seven days later.
    val monday = now.truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).withHour(8)
    choices.add(LabeledOption(WhenOption.NEXT_WEEK, monday))
    return choices
}

/**
 * Asks when, in a dialog holding the first commit's chooser (SettingsContentBlock's default kind:
 * the choices and Pick date and time), and hands the chosen time (epoch ms) to onPick.
 */
@Composable
private fun WhenDialog(title: String, onDismiss: () -> Unit, onPick: (Long) -> Unit) {
    // Typed Any? because the chooser's viewState is set to it. Once it holds true, the
    // date-and-time dialog takes over.
    val picking = remember { mutableStateOf<Any?>(false) }
    // Adapts onPick to ClickAction and casts the picked value to Long.
    val pick = object : ClickAction {
        override fun invoke(p1: Any?): Any? = onPick(p1 as Long)
    }
    // Returns early so that the chooser's dialog is not composed together with the date dialog.
    if (picking.value == true) {
        DateTimeDialog(onDismiss, pick)
        return
    }
    // The chooser is remembered once, but its fields are set again on every composition. It
    // therefore sees the current title, context and callbacks, and choices worked out from the
    // current time.
    val chooser = remember { SettingsContentBlock(6) }
    chooser.items = title
    chooser.second = whenChoices(ZonedDateTime.now())
    chooser.third = LocalContext.current
    chooser.account = pick
    chooser.viewState = picking
    // The dialog has no confirm button: tapping a choice, or the picking flag, is what ends it.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Column { chooser.invoke(this, currentComposer, 0) } },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}

/**
 * Pick date and time: a day (its OK is the first commit's StatefulTask default kind, which keeps
 * the day and goes on to the time), then a time; onPick gets both in the device's zone (epoch ms).
 */
@Composable
private fun DateTimeDialog(onDismiss: () -> Unit, onPick: ClickAction) {
    // Keeps the selected day as epoch milliseconds, or null before one is tapped.
    val dateState = rememberDatePickerState()
    // Null until the day step's OK stores the day. The time step casts it to LocalDate.
    val date = remember { mutableStateOf<Any?>(null) }
    // Starts at 1. Any value other than 2 shows the day picker, and 2 shows the time input.
    val mode = remember { mutableStateOf<Any?>(1) }
    val cancel = @Composable { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } }
    if (mode.value != 2) {
        // Remembered once; its three fields are refreshed on every composition.
        val dayChosen = remember { StatefulTask(26) }
        dayChosen.first = dateState
        dayChosen.second = date
        dayChosen.third = mode
        // OK stays disabled until a day is selected, so dayChosen never runs without a date.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { dayChosen.invoke() }, enabled = dateState.selectedDateMillis != null) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = cancel,
        ) { DatePicker(dateState) }
    } else {
        // Holds the hour and minute typed into the time input, which the OK button combines with
        // the stored day.
        val timeState = rememberTimePickerState()
        // OK turns the stored day plus the hour and minute into an instant in the device's zone,
        // then into epoch milliseconds.
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { TimeInput(timeState) },
            confirmButton = {
                TextButton(onClick = {
                    onPick((date.value as LocalDate).atTime(timeState.hour, timeState.minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = cancel,
        )
    }
}

/**
 * The editor screen. Its fields live in EditorState, load fills them once, and send, saveDraft and
 * discard each build or remove the draft under draftId.
 */
@Composable
private fun Editor(route: ComposeRoute) {
    val context = LocalContext.current
    // The app container is looked up once per context.
    val app = remember(context) { AppUtils.appContainer(context) }
    // The navigator may be null, and then back() does nothing.
    val navigator = NavigatorLocals.localNavigator.current
    // A new message gets a fresh draft id, kept for the life of the screen (SwitchTask 11).
    val draftId = rememberSaveable(route) { route.draftId ?: UUID.randomUUID().toString() }
    // Keyed on draftId, so a different id starts with fresh, unloaded fields.
    val state = remember(draftId) { EditorState(draftId) }
    @Suppress("UNCHECKED_CAST")
    val accounts by (app.accountStore.accountsState as StateFlow<List<Account>>).collectAsState()
    val settings by app.settingsRepo.settings.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val mailed by (app.recipients().journal as StateFlow<List<*>>).collectAsState()
    // Tied to this screen: saving and discarding launched here are cancelled when the screen
    // leaves, while sending is not.
    val scope = rememberCoroutineScope()
    // laterMenu shows the WhenDialog for a scheduled send.
    var laterMenu by remember { mutableStateOf(false) }
    var accountMenu by remember { mutableStateOf(false) }
    var confirmDiscard by remember { mutableStateOf(false) }
    // For each picked document, a lasting read permission is requested so that the file can still
    // be read when sending. A failure is ignored, and the URI is added either way.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris: List<Uri> ->
        for (uri in uris) {
            runCatching { context.contentResolver.takePersistableUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            state.attachments.add(uri.toString())
        }
    }

    // Keyed on draftId like the state. The loaded check avoids a second load into the same state.
    LaunchedEffect(draftId) {
        if (!state.loaded) load(app, route, state, context)
    }

    // Worked out again on every composition. It is null while the accounts load or when the chosen
    // id is missing, and then send and save do nothing.
    val account = accounts.firstOrNull { it.id == state.accountId }

    // Leaving the editor goes through the navigator's refreshIfResumed.
    fun back() {
        navigator?.refreshIfResumed()
    }

    // scheduledTime is null from the send button and the chosen epoch time from Later. The draft
    // is taken as it is now, so edits made while sending do not reach it.
    fun send(scheduledTime: Long?) {
        val current = account ?: return
        val draft = state.draft(current)
        state.sending = true
        val appContext = context.applicationContext
        // Each attachment URI is resolved with the application context, which outlives this
        // screen.
        val locals = draft.attachments.map { LocalAttachment.of(appContext, it) }
        // The loader receives the local attachments and, for a forward, the folder, uid and list
        // of the source message's attachments.
        val loader = AttachmentLoader(locals, state.sourceFolder, state.sourceUid, state.sourceAttachments, app, draft, appContext)
        // Sending runs on the app's scope, so leaving the screen does not stop it.
        app.scope.launch {
            // The callback clears sending in every case and leaves the screen only when sent is
            // true.
            saveDraftCoroutine(app, draft, SendSettings(null), loader, scheduledTime, UndoSnapshot(draft, locals)) { sent ->
                state.sending = false
                if (sent) back()
            }
        }
    }

    // Saves on the screen's scope, shows a toast for success or failure, and leaves only after a
    // successful save.
    fun saveDraft() {
        val current = account ?: return
        val draft = state.draft(current)
        scope.launch {
            val saved = runCatching { app.drafts().save(draft) }.isSuccess
            Toast.makeText(context, context.getString(if (saved) R.string.saved else R.string.save_failed), Toast.LENGTH_SHORT).show()
            if (saved) back()
        }
    }

    Column(Modifier.fillMaxSize()) {
        // The top bar holds back, attach, send later and send now.
        TopAppBar(
            title = Pieces.write,
            navigationIcon = {
                IconButton(onClick = { back() }) {
                    // The icon has no content description.
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = { picker.launch(arrayOf("*/*")) }) {
                    // Opens the picker for documents of any type.
                    Icon(Icons.Outlined.Add, contentDescription = null)
                }
                IconButton(onClick = { laterMenu = true }, enabled = !state.sending && account != null) {
                    // Disabled under the same conditions as the send button.
                    Icon(Icons.Outlined.DateRange, contentDescription = stringResource(R.string.later_title))
                }
                if (laterMenu) {
                    // Picking a time closes the dialog and schedules the send for that time.
                    WhenDialog(stringResource(R.string.later_title), { laterMenu = false }) { time ->
                        laterMenu = false
                        send(time)
                    }
                }
                IconButton(onClick = { send(null) }, enabled = !state.sending && account != null) {
                    // The send-now icon is drawn by Pieces.sendNow.
                    Pieces.sendNow()
                }
            },
        )
        // The progress bar shows for as long as sending is true.
        if (state.sending) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // The form scrolls as a whole, since the body can grow long.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The sending account; a tap chooses another one.
            Row(Modifier.fillMaxWidth().clickable(enabled = accounts.size > 1) { accountMenu = true }.padding(vertical = 8.dp)) {
                // Shows the email of the identity for from, or nothing until an account is found.
                Text(account?.let { it.identity(state.from).email } ?: "", style = MaterialTheme.typography.bodyLarge)
                DropdownMenu(expanded = accountMenu, onDismissRequest = { accountMenu = false }) {
                    for (other in accounts) {
                        // Choosing another account resets from to null, so that account's default
                        // identity applies.
                        DropdownMenuItem(text = { Text(other.email) }, onClick = {
                            accountMenu = false
                            state.accountId = other.id
                            state.from = null
                        })
                    }
                }
            }
            // The To field's cursor is kept with its text (a picked suggestion puts it at the end).
            val toField = remember { mutableStateOf(TextFieldValue()) }
            // The text always comes from state.to, so values set by load or by a picked suggestion
            // show here. Only the selection is taken from toField.
            OutlinedTextField(toField.value.copy(text = state.to), { toField.value = it; state.to = it.text }, Modifier.fillMaxWidth(), label = { Text(FIELD_TO) }, singleLine = true)
            // Addresses written to before that match what is being typed after the last , or ; in To.
            val fragment = state.to.substringAfterLast(',').substringAfterLast(';').trim().lowercase(Locale.ROOT)
            // Suggestions need the setting on and at least two typed characters. For "anna, bo"
            // the fragment is "bo".
            if (settings.suggestRecipients && fragment.length >= 2) {
                // At most four addresses whose email or name contains the fragment, compared in
                // lowercase.
                val suggestions = mailed.filterIsInstance<com.raldevex.mailctrl.data.local.MailedAddress>()
                    .filter { it.email.lowercase(Locale.ROOT).contains(fragment) || (it.name ?: "").lowercase(Locale.ROOT).contains(fragment) }
                    .take(4)
                for (suggestion in suggestions) {
                    // Formatted the same way as formatAddresses.
                    val shown = if (suggestion.name.isNullOrBlank()) suggestion.email else "${suggestion.name} <${suggestion.email}>"
                    Row(Modifier.fillMaxWidth()) {
                        Text(
                            shown,
                            // AccountTask2 2: the text up to the last , or ; and then the address.
                            Modifier.weight(1f).clickable {
                                // The new text is written back to state.to through ctx. a1, a2 and
                                // a3 give it the field, the current text and the picked address.
                                AccountTask2(2).also {
                                    it.ctx = UnaryFunction { text -> state.to = text as String }
                                    it.a1 = toField
                                    it.a2 = state.to
                                    it.a3 = suggestion
                                }.invoke()
                            }.padding(vertical = 6.dp),
                            color = MaterialTheme.colorScheme.primary,
                        )
                        // Removes the address from the written-to list on the IO dispatcher.
                        IconButton(onClick = { scope.launch { withContext(Dispatchers.IO) { app.recipients().forget(suggestion.email) } } }) {
                            Pieces.forgetSuggestion()
                        }
                    }
                }
            }
            // Cc, Bcc, the subject and the body write straight into the state. Only To keeps a
            // separate TextFieldValue.
            OutlinedTextField(state.cc, { state.cc = it }, Modifier.fillMaxWidth(), label = { Text(FIELD_CC) }, singleLine = true)
            OutlinedTextField(state.bcc, { state.bcc = it }, Modifier.fillMaxWidth(), label = { Text(FIELD_BCC) }, singleLine = true)
            OutlinedTextField(state.subject, { state.subject = it }, Modifier.fillMaxWidth(), label = Pieces.subject, singleLine = true)
            OutlinedTextField(state.body, { state.body = it }, Modifier.fillMaxWidth(), label = Pieces.bodyHint, minLines = 8)
            // The callback receives all three flags and stores each one.
            CryptoCompose.SecurityOptions(app, account, state.encrypt, state.sign, state.smime) { encrypt, sign, smime ->
                state.encrypt = encrypt
                state.sign = sign
                state.smime = smime
            }
            // Iterates over a copy, because the remove button changes the list while the rows are
            // built.
            for (uri in state.attachments.toList()) {
                Row(Modifier.fillMaxWidth()) {
                    // Shows the URI's last path segment, or the whole URI when it has none.
                    Text(Uri.parse(uri).lastPathSegment ?: uri, Modifier.weight(1f).padding(vertical = 12.dp))
                    IconButton(onClick = { state.attachments.remove(uri) }) {
                        Pieces.remove()
                    }
                }
            }
            // Discard opens a confirmation, and save needs a chosen account.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { confirmDiscard = true }) { Text(stringResource(R.string.discard)) }
                IconButton(onClick = { saveDraft() }, enabled = account != null) { Pieces.save() }
            }
        }
    }

    // Confirming runs removeDraft for this draftId, even for a new message that was never saved,
    // and then goes back.
    if (confirmDiscard) {
        AlertDialog(
            onDismissRequest = { confirmDiscard = false },
            title = { Text(stringResource(R.string.discard_title)) },
            text = { Text(stringResource(R.string.discard_body)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmDiscard = false
                    scope.launch {
                        // back runs only after removeDraft returns.
                        app.drafts().removeDraft(draftId)
                        back()
                    }
                }) { Text(stringResource(R.string.discard)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDiscard = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}

// Field labels without a string resource in the app.
private const val FIELD_TO = "To"
/**
 * Shown as labels as they are, without being translated.
 */
private const val FIELD_CC = "Cc"
private const val FIELD_BCC = "Bcc"

// --- Later -------------------------------------------------------------------------------------

/**
 * Takes a queued message back into the editor (OpenDraftCoroutine, mode 0): its send is cancelled
 * and its draft reopened; when it is being sent right now, a toast says so.
 */
private suspend fun reopen(app: MailSyncManager, item: OutboxItem, context: Context, navigator: RouteNavigator) {
    // The opener gets the error text already resolved from the context, mode 0 and a null last
    // argument.
    val opener = OpenDraftCoroutine(app, item, context, context.getString(R.string.error_generic), navigator, null, 0)
    // Runs the opener's invoke with this coroutine's own continuation. When it returns the
    // suspended marker, this waits for its result; otherwise its return value is the result at
    // once.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> opener.invoke(continuation) }
}

/** Sends a queued message now: its recorded error is cleared and its job rescheduled for now. */
private suspend fun sendNow(app: MailSyncManager, item: OutboxItem) {
    // The outbox store is looked up once and used for both the check and the update.
    val store = app.outbox()
    // An id already in knownIds returns at once and leaves the item as it is.
    if (store.knownIds.contains(item.id)) return
    // The item is updated first, and its sync is recorded afterwards on the IO dispatcher.
    store.updateOutboxItem(item.id, false, null)
    withContext(Dispatchers.IO) { app.recordSync(item.id) }
}

@Composable
private fun Later() {
    // The outbox and the snoozed messages are collected as state, so each list redraws when its
    // flow changes.
    val context = LocalContext.current
    val app = remember(context) { AppUtils.appContainer(context) }
    val navigator = NavigatorLocals.localNavigator.current
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val outbox by (app.outbox().messages as StateFlow<List<OutboxItem>>).collectAsState()
    // Both flows are cast to typed lists, because the stores expose them untyped.
    @Suppress("UNCHECKED_CAST")
    val snoozed by (app.snoozes().journal as StateFlow<List<Snoozed>>).collectAsState()

    // A top bar with counts, above one list of outbox items followed by snoozed entries.
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = {
                Column {
                    Text(stringResource(R.string.later_title))
                    // The subtitle is formatted with the outbox count and the snoozed count.
                    Text(
                        stringResource(R.string.later_subtitle, outbox.size, snoozed.size),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            },
            navigationIcon = {
                if (navigator != null) {
                    // The back arrow shows only when there is a navigator.
                    IconButton(onClick = { navigator.refreshIfResumed() }) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                    }
                }
            },
        )
        // Both kinds share this list. Their keys carry "outbox:" or "snoozed:" so that an id
        // cannot clash with a snoozed key.
        LazyColumn(Modifier.fillMaxSize()) {
            // Each row shows the subject, the recipients, the send time and any error, with
            // send-now and cancel buttons.
            items(outbox, key = { "outbox:" + it.id }) { item ->
                val draft = item.draft
                // Falls back to the subject when the draft has no recipients.
                val to = formatAddresses(draft.to).ifBlank { draft.subject ?: "" }
                // A null or blank subject shows the no-subject text.
                val subject = draft.subject?.ifBlank { null } ?: stringResource(R.string.no_subject)
                // Formatted with the date and the time in the device's locale.
                val time = DateUtils.formatDateTime(context, item.sendAt, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
                // The supporting text drops a null error, so an item without one shows only two
                // lines.
                ListItem(
                    headlineContent = { Text(subject) },
                    supportingContent = { Text(listOfNotNull(to, time, item.error).joinToString("\n")) },
                    trailingContent = {
                        Row {
                            // sendNow runs inside runQueued, and that runs inside errorToast, all
                            // on the screen's scope.
                            IconButton(onClick = { scope.launch { errorToast({ runQueued(app) { sendNow(app, item) } }, app) } }) {
                                Pieces.sendNow()
                            }
                            // Without a navigator the cancel tap does nothing.
                            IconButton(onClick = {
                                if (navigator != null) scope.launch { errorToast({ runQueued(app) { reopen(app, item, context, navigator) } }, app) }
                            }) {
                                // The cancel icon is drawn by Pieces.cancelSending.
                                Pieces.cancelSending()
                            }
                        }
                    },
                )
                // A divider follows each outbox row.
                HorizontalDivider()
            }
            // Each entry shows its subject, sender and snooze end. A tap opens the message through
            // the navigator.
            items(snoozed, key = { "snoozed:" + it.key() }) { entry ->
                val subject = entry.subject?.ifBlank { null } ?: stringResource(R.string.no_subject)
                // A null or blank sender shows the unknown-sender text.
                val sender = entry.from?.ifBlank { null } ?: stringResource(R.string.unknown_sender)
                // The snooze end time is formatted like the send time.
                val until = DateUtils.formatDateTime(context, entry.until, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
                // The trailing button is remembered per entry, so a new one is built only when the
                // entry changes.
                ListItem(
                    headlineContent = { Text(subject) },
                    supportingContent = { Text(sender + "\n" + stringResource(R.string.snoozed_until, until)) },
                    // SwitchLambda 21: the End snooze button (ClickLambda 5 runs SnoozeEndJob).
                    trailingContent = remember(entry) { SwitchLambda(21).also { it.first = app; it.second = entry } as @Composable () -> Unit },
                    modifier = Modifier.clickable { navigator?.navigateTo(entry.accountId, entry.folder, entry.uid) },
                )
                // A divider follows each snoozed row.
                HorizontalDivider()
            }
        }
    }
}

// --- Snoozing a message ------------------------------------------------------------------------

/**
 * The message screen's snooze button: it asks when (WhenDialog), snoozes the message until then
 * (MailSyncManager.snoozeMessages: it leaves the lists and shows on Later) and calls onSnoozed.
 */
@Composable
fun SnoozeAction(message: MessageInfo, onSnoozed: () -> Unit) {
    // Both the button and the dialog sit where the caller places this composable.
    val context = LocalContext.current
    val app = remember(context) { AppUtils.appContainer(context) }
    // True while the WhenDialog is showing.
    var asking by remember { mutableStateOf(false) }
    IconButton(onClick = { asking = true }) {
        Icon(Icons.Outlined.DateRange, contentDescription = SNOOZE)
    }
    // Picking a time closes the dialog and then snoozes the message.
    if (asking) {
        WhenDialog(SNOOZE, { asking = false }) { time ->
            asking = false
            // Runs on the app's scope, so leaving the screen does not stop the snooze.
            app.scope.launch {
                app.snoozeMessages(listOf(message), time)
                // onSnoozed is switched to the Main dispatcher before it runs, since the app
                // scope's dispatcher is not this screen's.
                withContext(Dispatchers.Main) { onSnoozed() }
            }
        }
    }
}

// The snooze button's label (the app has no string resource for it).
private const val SNOOZE = "Snooze"
