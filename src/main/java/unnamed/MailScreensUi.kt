/*
 * The Compose building blocks the mail list and S/MIME screens call with an explicit composer:
 * top bars, list rows, sections, chips, dialogs, the compose button, icons and text (Scaffolds,
 * Dialogs, Fabs, IconViews, TextComposables, ModifierUtils), the message list with pull-to-refresh,
 * selection and paging, and the empty-state content. Each entry point runs its content in the
 * caller's composition through composeWith; the trailing changed/default words are read the way
 * the callers pack them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package unnamed

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.drafts.Draft

/** The material3 Text, with its arguments read against the 18-slot default word the callers pass. */
object TextComposables {
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Default bits follow Text's full parameter list: 1 modifier, 2 color, 4 fontSize,
        // 6 fontWeight, 8 letterSpacing, 9 textDecoration, 11 lineHeight, 12 overflow,
        // 13 softWrap, 14 maxLines, 15 minLines, 17 style.
        fun isDefault(slot: Int) = (defaults and (1 shl slot)) != 0
        val textModifier = if (isDefault(1) || modifier == null) Modifier else modifier
        val textColor = if (isDefault(2)) Color.Unspecified else Color(color.toULong())
        val size = if (isDefault(4)) TextUnit.Unspecified else TextUnit(fontSize)
        val weight = if (isDefault(6)) null else fontWeight
        val spacing = if (isDefault(8)) TextUnit.Unspecified else TextUnit(letterSpacing)
        val decoration = if (isDefault(9)) null else textDecoration
        val height = if (isDefault(11)) TextUnit.Unspecified else TextUnit(lineHeight)
        val textOverflow = if (isDefault(12)) TextOverflow.Clip else TextOverflow(overflow)
        val wrap = if (isDefault(13)) true else softWrap
        val max = if (isDefault(14)) Int.MAX_VALUE else maxLines
        val min = if (isDefault(15)) 1 else minLines
        val useStyle = !isDefault(17) && style != null
        composeWith(composer) {
            Text(
                text, textModifier, textColor, size, null, weight, null, spacing, decoration, null, height,
                textOverflow, wrap, max, min, null, if (useStyle) style!! else LocalTextStyle.current
            )
        }
    }
}

/** A material3 Icon; default bit 3 gives the current content colour as tint. */
object IconViews {
    @JvmStatic
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val iconModifier = modifier ?: Modifier
        val useTint = (defaults and 8) == 0
        composeWith(composer) {
            androidx.compose.material3.Icon(icon, contentDescription, iconModifier, if (useTint) Color(tint.toULong()) else LocalContentColor.current)
        }
    }
}

/** Modifier helpers of the list screens. */
object ModifierUtils {
    /** Lets a bar or column take the full width it is given. */
    @JvmStatic
    fun fillRemaining(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** The generate-a-key row's icon: Material's outlined add. */
    @JvmStatic
    fun generateIcon(): ImageVector = Icons.Outlined.Add

    /** A modifier chain handed on as the Modifier it is. */
    @JvmStatic
    fun toModifier(modifier: Modifier): Modifier = modifier
}

/**
 * A composable slot with a receiver from an untyped value. A ComposableLambda is every FunctionN
 * at once, so a cast's arity check refuses it; it is called as itself.
 */
internal fun <R> receiverSlot(content: Any?): (@Composable R.() -> Unit)? = when (content) {
    is ComposableLambda -> { { content.invoke(this, currentComposer, 0) } }
    else -> content as (@Composable R.() -> Unit)?
}

/** Top bars, rows and sections of the app's screens. */
object Scaffolds {
    /** A sub-screen's top bar with the title, a back arrow when showBack (bit 1 default true) and actions (bit 2 default none). */
    @JvmStatic
    fun TopBar(title: String, showBack: Boolean, actions: Any?, composer: Composer, changed: Int, defaults: Int) {
        val back = (defaults and 2) != 0 || showBack
        val barActions = if ((defaults and 4) != 0) null else receiverSlot<RowScope>(actions)
        composeWith(composer) {
            AppTopBar(title, null, back, barActions)
        }
    }

    /** The top bar of a main tab: no back arrow; an optional subtitle; the actions. */
    @JvmStatic
    fun TabBar(title: String, subtitle: String?, showBack: Boolean, actions: Any?, composer: Composer, changed: Int, defaults: Int) {
        val sub = if ((defaults and 2) != 0) null else subtitle
        val back = (defaults and 4) == 0 && showBack
        val barActions = receiverSlot<RowScope>(actions)
        composeWith(composer) {
            AppTopBar(title, sub, back, barActions)
        }
    }

    /**
     * A clickable row with a tinted icon, the title and a subtitle. trailingColor (default bit 4:
     * the variant colour) tints the chevron shown when showChevron; trailing content (default bit
     * 7: none) replaces the chevron.
     */
    @JvmStatic
    fun ListItem(
        title: String,
        subtitle: String?,
        icon: ImageVector,
        iconColor: Long,
        trailingColor: Long,
        showChevron: Boolean,
        onClick: Any?,
        trailing: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val chevronColor = if ((defaults and 0x10) != 0) null else Color(trailingColor.toULong())
        val trailingContent = if ((defaults and 0x80) != 0) null else trailing as (@Composable () -> Unit)?
        val click = onClick as (() -> Unit)?
        composeWith(composer) {
            androidx.compose.material3.ListItem(
                headlineContent = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                supportingContent = subtitle?.let { { Text(it, maxLines = 2, overflow = TextOverflow.Ellipsis) } },
                leadingContent = { Icon(icon, contentDescription = null, tint = Color(iconColor.toULong())) },
                trailingContent = when {
                    trailingContent != null -> trailingContent
                    showChevron -> {
                        {
                            Icon(
                                Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null,
                                tint = chevronColor ?: MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                    else -> null
                },
                modifier = if (click != null) Modifier.combinedClickable(onClick = click) else Modifier
            )
        }
    }

    /**
     * A titled group of rows on a card, with a footer note under it. Default bits: 0 title,
     * 1 subtitle, 2 footer, 3 danger (a group of destructive actions, drawn in the error colour).
     */
    @JvmStatic
    fun Section(title: String?, subtitle: String?, footer: String?, danger: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val sectionTitle = if ((defaults and 1) != 0) null else title
        val sectionSubtitle = if ((defaults and 2) != 0) null else subtitle
        val sectionFooter = if ((defaults and 4) != 0) null else footer
        val isDanger = (defaults and 8) == 0 && danger
        val body = content as @Composable () -> Unit
        composeWith(composer) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                if (sectionTitle != null) {
                    Text(
                        sectionTitle, style = MaterialTheme.typography.titleSmall,
                        color = if (isDanger) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                }
                if (sectionSubtitle != null) {
                    Text(sectionSubtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                Surface(
                    shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceContainerLow,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column { body() }
                }
                if (sectionFooter != null) {
                    Text(
                        sectionFooter, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.padding(top = 4.dp, start = 4.dp, end = 4.dp)
                    )
                }
            }
        }
    }
}

/** Chips, dialogs and the shapes and insets the lists share. */
object Dialogs {
    @JvmField
    val fabShape: Shape = RoundedCornerShape(16.dp)

    @JvmField
    val cardShape: Shape = RoundedCornerShape(12.dp)

    /** Extra space at the bottom edge (a navigation bar inset) that floating buttons keep clear of. */
    @JvmField
    val localBottomPadding: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf { 0.dp }

    /**
     * A filter chip with a text label. The default word follows the full chip parameter list:
     * bit 6 set means no account colour, otherwise a dot in that colour leads the label.
     */
    @JvmStatic
    fun FilterChip(selected: Boolean, onClick: Any, label: String, leadingIcon: Any?, trailingIcon: Any?, color: Color?, composer: Composer, changed: Int, defaults: Int) {
        val dotColor = if ((defaults and 0x40) != 0) null else color
        val click = onClick as () -> Unit
        composeWith(composer) {
            androidx.compose.material3.FilterChip(
                selected = selected,
                onClick = click,
                label = { Text(label, maxLines = 1) },
                leadingIcon = dotColor?.let { dot ->
                    { Box(Modifier.size(10.dp).background(dot, CircleShape)) }
                }
            )
        }
    }

    /** A material3 alert dialog from the given button, title and text contents. */
    @JvmStatic
    fun AlertDialog(onDismiss: Any, confirmButton: Any, modifier: Any?, dismissButton: Any?, title: Any?, text: Any?, properties: Any?, composer: Composer, changed: Int, defaults: Int) {
        val dismiss = onDismiss as () -> Unit
        val confirm = confirmButton as @Composable () -> Unit
        val cancel = dismissButton as (@Composable () -> Unit)?
        val titleContent = title as (@Composable () -> Unit)?
        val textContent = text as (@Composable () -> Unit)?
        composeWith(composer) {
            androidx.compose.material3.AlertDialog(onDismissRequest = dismiss, confirmButton = confirm, dismissButton = cancel, title = titleContent, text = textContent)
        }
    }
}

/** The inbox's compose button. */
object Fabs {
    /** An extended button labelled "Write" that folds to its icon when expanded is false. */
    @JvmStatic
    fun FloatingActionButton(
        onClick: Any,
        modifier: Modifier,
        expanded: Boolean,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        elevation: FabElevation,
        composer: Composer,
        changed: Int,
    ) {
        val click = onClick as () -> Unit
        composeWith(composer) {
            ExtendedFloatingActionButton(
                text = Pieces.write,
                icon = Pieces.edit,
                onClick = click,
                modifier = modifier,
                expanded = expanded,
                shape = shape,
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                elevation = FloatingActionButtonDefaults.elevation(
                    elevation.defaultElevation.dp, elevation.pressedElevation.dp,
                    elevation.focusedElevation.dp, elevation.hoveredElevation.dp
                )
            )
        }
    }
}

/** Static contents the lists show when they have no rows. */
object MailScreensUi {
    @JvmField
    val inboxEmpty = Pieces.piece(6)

    @JvmField
    val folderEmpty = Pieces.piece(9)

    @JvmField
    val conversationEmpty = Pieces.piece(4)

    /** The bar shown instead of the title bar while messages are selected: the count and a clear button. */
    @JvmStatic
    fun SelectionBar(count: Int, onClear: Any, composer: Composer, changed: Int) {
        val clear = onClear as () -> Unit
        composeWith(composer) {
            TopAppBar(
                title = { Text(count.toString()) },
                navigationIcon = {
                    IconButton(onClick = clear, content = Pieces.clear)
                },
                // The selection's message actions; the clear callback holds the selection.
                actions = {
                    val selection = (onClear as? SelectionLambda)?.selection
                    if (selection != null) {
                        MessageScreens.SelectionActions(selection)
                    }
                }
            )
        }
    }

    /** A centred icon, title and text, with an optional action button. Default bits 3-5: no action. */
    @JvmStatic
    fun EmptyState(icon: ImageVector, title: String, body: String?, actionLabel: String?, onAction: Any?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val label = if ((defaults and 8) != 0) null else actionLabel
        val action = if ((defaults and 0x10) != 0) null else onAction as (() -> Unit)?
        val boxModifier = if ((defaults and 0x20) != 0 || modifier == null) Modifier else modifier
        composeWith(composer) {
            Column(
                boxModifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(48.dp))
                Text(title, style = MaterialTheme.typography.titleMedium)
                if (body != null) {
                    Text(body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                if (label != null && action != null) {
                    TextButton(onClick = action) { Text(label) }
                }
            }
        }
    }

    /** A confirmation dialog: title, body, a confirm button with the given label and cancel. */
    @JvmStatic
    fun ConfirmDialog(title: String, body: String, confirm: String, onDismiss: Any, onConfirm: Any, composer: Composer, changed: Int) {
        val dismiss = onDismiss as () -> Unit
        val accept = onConfirm as () -> Unit
        composeWith(composer) {
            AlertDialog(
                onDismissRequest = dismiss,
                confirmButton = { DialogButton(confirm, onClick = accept) },
                dismissButton = { DialogButton(stringResource(android.R.string.cancel), onClick = dismiss) },
                title = { Text(title) },
                text = { Text(body) }
            )
        }
    }

    /**
     * The message list of the inbox, folder and conversation screens: pull-to-refresh, rows with
     * sender, subject and date (an account colour in the combined inbox), selection by long
     * press, taps that open a message (or, in outgoing folders, reopen it in the editor), paging
     * when the end is reached, and the empty content when there are no rows.
     */
    @JvmStatic
    fun MessageList(
        items: List<*>,
        accountLabels: Map<*, *>?,
        loading: Boolean,
        onRefresh: Any,
        canLoadMore: Boolean,
        loadingMore: Boolean,
        onLoadMore: Any,
        selection: SnapshotStateList<Any?>,
        onOpen: Any,
        header: Any?,
        listState: LazyListState?,
        outgoing: Boolean,
        onEdit: Any?,
        compact: Boolean,
        emptyOverride: Any?,
        emptyContent: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val refresh = onRefresh as () -> Unit
        val more = onLoadMore as () -> Unit
        val open = onOpen as (Any?) -> Unit
        val edit = onEdit as ((Any?) -> Unit)?
        val headerContent = header as (@Composable () -> Unit)?
        val empty = (emptyOverride ?: emptyContent) as (@Composable () -> Unit)?
        composeWith(composer) {
            val state = listState ?: rememberLazyListState()
            val atEnd by remember(state) {
                derivedStateOf {
                    val info = state.layoutInfo
                    val last = info.visibleItemsInfo.lastOrNull()
                    last != null && last.index >= info.totalItemsCount - 2
                }
            }
            LaunchedEffect(atEnd, canLoadMore, items.size) {
                if (atEnd && canLoadMore && !loadingMore && items.isNotEmpty()) {
                    more()
                }
            }
            PullToRefreshBox(isRefreshing = loading, onRefresh = refresh, modifier = Modifier.fillMaxSize()) {
                LazyColumn(Modifier.fillMaxSize(), state = state, contentPadding = PaddingValues(bottom = 88.dp)) {
                    if (headerContent != null) {
                        item { headerContent() }
                    }
                    if (items.isEmpty() && !loading && empty != null) {
                        item { empty() }
                    }
                    messageRows(items as List<MessageInfo>, accountLabels, selection, outgoing, compact) { message ->
                        when {
                            selection.isNotEmpty() -> toggle(selection, message)
                            outgoing && edit != null -> edit(message)
                            else -> open(message)
                        }
                    }
                    if (loadingMore) {
                        item {
                            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(Modifier.size(24.dp))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun toggle(selection: SnapshotStateList<Any?>, message: MessageInfo) {
        if (!selection.remove(message)) {
            selection.add(message)
        }
    }

    private fun LazyListScope.messageRows(
        messages: List<MessageInfo>,
        accountLabels: Map<*, *>?,
        selection: SnapshotStateList<Any?>,
        outgoing: Boolean,
        compact: Boolean,
        onTap: (MessageInfo) -> Unit,
    ) {
        itemsIndexed(messages, key = { _, message -> message.key() }) { _, message ->
            val label = accountLabels?.get(message.accountId) as AccountLabel?
            MessageScreens.SwipeRow(message, enabled = !outgoing && selection.isEmpty()) {
                MessageRow(
                    message, label, selected = selection.contains(message), outgoing = outgoing, compact = compact,
                    onClick = { onTap(message) }, onLongClick = { toggle(selection, message) }
                )
            }
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
        }
    }
}

@Composable
private fun AppTopBar(title: String, subtitle: String?, showBack: Boolean, actions: (@Composable RowScope.() -> Unit)?) {
    val navigator = NavigatorLocals.localNavigator.current
    TopAppBar(
        title = {
            Column {
                Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (subtitle != null) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        },
        navigationIcon = {
            if (showBack && navigator != null) {
                IconButton(onClick = { navigator.refreshIfResumed() }) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = { actions?.invoke(this) }
    )
}

@Composable
private fun MessageRow(
    message: MessageInfo,
    label: AccountLabel?,
    selected: Boolean,
    outgoing: Boolean,
    compact: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val context = LocalContext.current
    val unread = !message.seen
    // Outgoing folders show who a message went to; every other list shows the sender.
    val person = if (outgoing) {
        message.to.joinToString(", ") { it.displayName() }
    } else {
        message.from?.displayName() ?: stringResource(R.string.unknown_sender)
    }
    val subject = message.subject.ifBlank { stringResource(R.string.no_subject) }
    val date = if (DateUtils.isToday(message.date)) {
        DateUtils.formatDateTime(context, message.date, DateUtils.FORMAT_SHOW_TIME)
    } else {
        AbstractDecoder.formatDate(context, message.date)
    }
    Row(
        Modifier
            .fillMaxWidth()
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = if (compact) 8.dp else 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (label != null) {
            Box(Modifier.size(8.dp).background(Color(label.color.toULong()), CircleShape))
            Spacer(Modifier.width(8.dp))
        }
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    person, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.bodyLarge
                )
                if (message.flagged) {
                    Icon(Icons.Outlined.Star, contentDescription = stringResource(R.string.flag), modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.primary)
                }
                Text(date, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(start = 8.dp))
            }
            Text(
                subject, maxLines = if (compact) 1 else 2, overflow = TextOverflow.Ellipsis,
                fontWeight = if (unread) FontWeight.SemiBold else FontWeight.Normal,
                style = MaterialTheme.typography.bodyMedium
            )
            if (label != null && !compact) {
                Text(label.name, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            }
        }
    }
}

/** A row of the drafts list: subject, recipients and account; tapping opens it, the bin discards it. */
@Composable
internal fun DraftRow(draft: Draft, accountName: String?, onOpen: () -> Unit, onDiscard: () -> Unit) {
    val subject = draft.subject?.ifBlank { null } ?: stringResource(R.string.no_subject)
    val recipients = draft.to.orEmpty().joinToString(", ") { it.displayName() }
    val context = LocalContext.current
    ListItem(
        headlineContent = { Text(subject, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        supportingContent = {
            Text(
                listOfNotNull(recipients.ifBlank { null }, accountName, AbstractDecoder.formatDate(context, draft.updatedAt))
                    .joinToString("  \u00b7  "),
                maxLines = 2, overflow = TextOverflow.Ellipsis
            )
        },
        leadingContent = { Icon(Icons.Outlined.Email, contentDescription = null) },
        trailingContent = {
            IconButton(onClick = onDiscard) {
                Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.discard))
            }
        },
        colors = ListItemDefaults.colors(),
        modifier = Modifier.combinedClickable(onClick = onOpen)
    )
}

/** A dialog's text button. */
@Composable
internal fun DialogButton(label: String, enabled: Boolean = true, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = enabled) { Text(label) }
}

/** The text of an empty list: a title and an optional line under it. */
@Composable
internal fun EmptyMessage(title: String, body: String?) {
    Column(
        Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (body != null) {
            Text(body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** Text styles the certificate screens read from Java. */
object MailTextStyles {
    @JvmField
    val monospace: TextStyle = TextStyle(fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace, fontSize = androidx.compose.ui.unit.TextUnit(13f, androidx.compose.ui.unit.TextUnitType.Sp))
}
