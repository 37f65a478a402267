/*
 * What the small composable pieces of ConfirmationDialogContent call, under the names they use:
 * an icon (IconComposables.icon), a fixed size (Sizing.size), the screens' spacing as a
 * composition local (Session2.dimensionsLocal of Dimensions), the placeholder and the small
 * progress indicator of an inline slot, the cache of the hand-built edit icon (IconCache), and the
 * icons of their actions (PieceIcons, which the facades' icon getters return); and the pieces
 * themselves as composable slots for the screens (Pieces).
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** An icon with a description, a modifier and a tint (default bit 2: no modifier, bit 3: the content colour). */
object IconComposables {
    @JvmStatic
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        IconViews.Icon(icon, contentDescription, if ((defaults and 4) != 0) null else modifier, tint, composer, changed, defaults)
    }
}

/** A fixed square size in dp. */
object Sizing {
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

/** The screens' spacing, in dp. */
class Dimensions(@JvmField val spacing: Float)

/** The empty space an inline slot keeps while it has nothing to show (changed bits unused). */
object InlinePlaceholder {
    @JvmStatic
    fun show(changed: Int, composer: Composer) {
        composeWith(composer) { Spacer(Modifier.size(24.dp)) }
    }
}

/** The small progress indicator of an inline slot (changed bits unused). */
object InlineProgress {
    @JvmStatic
    fun show(changed: Int, composer: Composer) {
        composeWith(composer) { CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp) }
    }
}

/** The hand-built Outlined.Edit icon, built once on first use. */
object IconCache {
    @JvmField
    var edit: ImageVector? = null
}

/** The icons of the pieces' actions, from Material's core icon set. */
object PieceIcons {
    @JvmStatic fun clear(): ImageVector = Icons.Outlined.Clear
    @JvmStatic fun delete(): ImageVector = Icons.Outlined.Delete
    @JvmStatic fun inbox(): ImageVector = Icons.Outlined.MailOutline
    @JvmStatic fun conversation(): ImageVector = Icons.Outlined.Email
    @JvmStatic fun send(): ImageVector = Icons.AutoMirrored.Outlined.Send
    @JvmStatic fun share(): ImageVector = Icons.Outlined.Share
    @JvmStatic fun importIcon(): ImageVector = Icons.Outlined.Add
    @JvmStatic fun save(): ImageVector = Icons.Outlined.Done
    @JvmStatic fun divider(): ImageVector = Icons.AutoMirrored.Outlined.List
}

/**
 * The first commit's small pieces (ConfirmationDialogContent by type) as composable slots: the
 * editor's title and field labels, and the icons of forgetting a suggestion, sending, saving,
 * removing, deleting, clearing a selection or the search field, cancelling a queued send and
 * writing; the search field's and the identity name's labels.
 */
internal object Pieces {
    val subject = piece(0)
    val bodyHint = piece(1)
    val forgetSuggestion = piece(2)
    val remove = piece(3)
    val delete = piece(5)
    val write = piece(7)
    val edit = piece(8)
    val sendNow = piece(10)
    val cancelSending = piece(11)
    val save = piece(17)
    val name = piece(18)
    val searchHint = piece(22)
    val clear = piece(24)

    @Suppress("UNCHECKED_CAST")
    fun piece(type: Int): @Composable () -> Unit =
        composableLambdaInstance(PIECE_KEY + type, false, ConfirmationDialogContent(type.toByte())) as @Composable () -> Unit

    private const val PIECE_KEY = 0x6d61696c
}
