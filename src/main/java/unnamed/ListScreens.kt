/*
 * Compose foundation's solid-colour border modifier, for a width in dp and a colour held as its
 * packed long value, under the name the callers use.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.raldevex.mailctrl.R

object ListScreens {
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)

    /** Titles of the S/MIME dialogs: the certificate password, importing an own and a contact certificate. */
    @JvmField
    val passwordTitle = Pieces.piece(29)

    @JvmField
    val certificateTitle = Pieces.piece(27)

    @JvmField
    val certificatesTitle = Pieces.piece(28)

    @JvmStatic
    fun SelectionBar(count: Int, onClear: Any, composer: Composer, changed: Int) =
        MailScreensUi.SelectionBar(count, onClear, composer, changed)

    @JvmStatic
    fun MessageList(
        items: List<*>, accountLabels: Map<*, *>?, loading: Boolean, onRefresh: Any, canLoadMore: Boolean, loadingMore: Boolean,
        onLoadMore: Any, selection: SnapshotStateList<Any?>, onOpen: Any, header: Any?, listState: LazyListState?, outgoing: Boolean,
        onEdit: Any?, compact: Boolean, emptyOverride: Any?, emptyContent: Any?, composer: Composer, changed: Int, changed1: Int,
    ) = MailScreensUi.MessageList(
        items, accountLabels, loading, onRefresh, canLoadMore, loadingMore, onLoadMore, selection, onOpen, header, listState, outgoing,
        onEdit, compact, emptyOverride, emptyContent, composer, changed, changed1
    )

    /** A folder's name as shown: the inbox by its translated name, others by their own. */
    @JvmStatic
    fun folderName(folder: FolderInfo, composer: Composer): String =
        if (folder.type == FolderType.INBOX) ComposeResources.string(R.string.tab_inbox, composer) else folder.name

    /** Whether the node can be acted on (its semantics don't mark it disabled). */
    @JvmStatic
    fun isEnabled(node: SemanticsNode): Boolean = !node.config.contains(SemanticsProperties.Disabled)
}
