/*
 * Kotlin-side adapters for AbstractDecoder.kt: names for the library types it writes without type
 * arguments (imported there under the names it uses), and extension members that give real
 * Compose, kotlinx and AndroidX members the names and argument orders it calls them by.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.work.Configuration
import androidx.work.RunnableScheduler
import kotlin.collections.EmptyList
import kotlin.collections.EmptyMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import org.bouncycastle.math.ec.ECCurve
import kotlinx.coroutines.flow.StateFlow

typealias AnyState = androidx.compose.runtime.State<Any?>
typealias AnySnapshotList = SnapshotStateList<Any?>
typealias AnySnapshotMap = SnapshotStateMap<Any?, Any?>
typealias AnyFlow = Flow<Any?>
typealias AnyStateFlow = StateFlow<Any?>
typealias AnyAccessibilityAction = AccessibilityAction<*>
typealias ContractSyncResult = ActivityResultContract.SynchronousResult<Any?>
typealias DpAnimatable = Animatable<Dp, AnimationVector1D>
typealias DpAnimationState = AnimationState<Dp, AnimationVector1D>

/** Compose runtime 1.7.7 has no shouldExecute: the body runs when a parameter changed or the
 * composer is not skipping (flags, the changed word's bit 0, is not needed for that). */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Ends the innermost group: a node group (true) or a replace group (false). */
fun Composer.endGroup(node: Boolean) {
    if (node) {
        endNode()
    } else {
        endReplaceGroup()
    }
}

/** The Animatable's own AnimationState, whose value the animation updates. */
val Animatable<Dp, AnimationVector1D>.state: AnimationState<Dp, AnimationVector1D>
    get() = internalState

/** An AnimationState is itself the State its value is read from. */
val AnimationState<Dp, AnimationVector1D>.valueState: androidx.compose.runtime.State<Dp>
    get() = this

fun Dp.Companion.of(value: Float): Dp = Dp(value)

fun Dp.Companion.compare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))

/** The filled-button colours material3 caches on each ColorScheme. */
var ColorScheme.filledButtonColorsCache: ButtonColors?
    get() = defaultButtonColorsCached
    set(value) {
        defaultButtonColorsCached = value
    }

/** ComposeUiNode.Constructor, the factory every layout node is created with. */
val LayoutNode.Companion.CONSTRUCTOR: () -> ComposeUiNode
    get() = ComposeUiNode.Constructor

/** The node's collapsed semantics as a map, so a missing key reads as null. */
val LayoutNode.config: Map<SemanticsPropertyKey<*>, Any?>
    get() {
        val semantics = collapsedSemantics ?: return emptyMap()
        val map = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()
        for (entry in semantics) {
            map[entry.key] = entry.value
        }
        return map
    }

/** The role's index in the order Role's constants are declared (Button 0 ... DropdownList 6). */
val Role.value: Int
    get() = when (this) {
        Role.Button -> 0
        Role.Checkbox -> 1
        Role.Switch -> 2
        Role.RadioButton -> 3
        Role.Tab -> 4
        Role.Image -> 5
        Role.DropdownList -> 6
        else -> -1
    }

/**
 * Runs composable content in the caller's composition, for code that holds the composer
 * explicitly (the decompiled screens and their facades). The content becomes a composable lambda
 * that is invoked once with the composer, in its own restart group.
 */
fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** The certificate summary under the names the S/MIME screens read. */
val CertificateInfo.subject: String
    get() = subjectName

val CertificateInfo.issuer: String
    get() = issuerName

val CertificateInfo.expiry: Long
    get() = notAfter

/** An accessibility action for the node info; the framework action object is created from the id. */
fun ActionCompat(action: Any?, id: Int, label: CharSequence?, command: AccessibilityViewCommand?): AccessibilityActionCompat =
    AccessibilityActionCompat(id, label, command)

/** A snapshot Int state the screens bump to force a reload. */
typealias RefreshCounter = MutableIntState

fun RefreshCounter(value: Int): MutableIntState = mutableIntStateOf(value)

fun MutableIntState.current(): Int = intValue

/** The stdlib's shared empty list and map, under the field name Java sees them by. */
val EmptyList.INSTANCE: List<Any?>
    get() = this

val EmptyMap.INSTANCE: Map<Any?, Any?>
    get() = this as Map<Any?, Any?>

/** The empty Modifier (Modifier's companion object). */
val Modifier.Companion.INSTANCE: Modifier
    get() = this

val BoxScopeInstance.INSTANCE: BoxScope
    get() = this

/** BoxScope's Modifier.align, with the modifier passed first. */
fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** The framework paint inside Compose's Android paint. */
val AndroidPaint.paint: android.graphics.Paint
    get() = asFrameworkPaint()

/** A background modifier in the given shape: the brush when there is one (kind 1), else the colour. */
fun BackgroundElement(color: Long, brush: Brush?, shape: Shape, kind: Int): Modifier =
    if (brush != null) {
        Modifier.background(brush, shape)
    } else {
        Modifier.background(Color(color.toULong()), shape)
    }

/** WorkManager configuration values under the names the WorkManager set-up reads them by. */
val Configuration.markJobsImportant: Boolean
    get() = isMarkingJobsAsImportantWhileForeground

val Configuration.tracker: RunnableScheduler
    get() = runnableScheduler

val Configuration.minLogLevel: Int
    get() = minimumLoggingLevel

/** Compose's restart-group defaults flag, read the way the decompiled screens call it. */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** A composable lambda object for a static content block (what composableLambdaInstance makes). */
fun ComposableLambda(key: Int, tracked: Boolean, block: Any): androidx.compose.runtime.internal.ComposableLambda =
    composableLambdaInstance(key, tracked, block)

fun ECCurve.fieldSize(): Int = getFieldSize()
