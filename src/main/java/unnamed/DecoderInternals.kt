/*
 * Library pieces that AbstractDecoder's shared statics and helpers build: the Android view host's
 * node factory, node setters and restart lambda with its interop modifiers, the static content
 * and policy singletons, the continuation frame of runWithThreadContext, Compose vector and path
 * builders under the names Java callers use, the weight modifier, and the WNAF precomputation
 * callbacks for BouncyCastle's EC points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.FocusGroupPropertiesElement
import androidx.compose.ui.viewinterop.FocusTargetPropertiesElement
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import org.bouncycastle.math.ec.ECCurve
import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.math.ec.PreCompCallback
import org.bouncycastle.math.ec.PreCompInfo
import org.bouncycastle.math.ec.WNafPreCompInfo
import org.bouncycastle.math.ec.WNafUtil

/**
 * Creates the layout node of a hosted Android view: a view factory holder made from the factory
 * and the composition's context, parent, saveable registry, key hash and owner view.
 */
class AndroidViewFactory : () -> Any? {
    lateinit var context: Context
    lateinit var factory: Callback1
    var parentContext: CompositionContext? = null
    var registry: SaveableStateRegistry? = null
    @JvmField
    var keyHash: Int = 0
    lateinit var ownerView: View

    override fun invoke(): Any? {
        val create = factory as (Context) -> View
        return ViewFactoryHolder(context, create, parentContext, registry, keyHash, ownerView as Owner).layoutNode
    }
}

/**
 * Setters of a hosted view's node (kinds 0-6: release block, update block, modifier, density,
 * lifecycle owner, saved-state owner, layout direction); kind 25 is an empty content block.
 */
class ViewSetter(@JvmField val kind: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(target: Any?, value: Any?) {
        if (kind.toInt() == 25) {
            return
        }
        val holder = (target as LayoutNode).interopViewFactoryHolder as ViewFactoryHolder<View>
        when (kind.toInt()) {
            0 -> holder.releaseBlock = value as (View) -> Unit
            1 -> holder.updateBlock = value as (View) -> Unit
            2 -> holder.modifier = value as Modifier
            3 -> holder.density = value as Density
            4 -> holder.lifecycleOwner = value as LifecycleOwner?
            5 -> holder.savedStateRegistryOwner = value as SavedStateRegistryOwner?
            6 -> holder.layoutDirection = when (value as LayoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
            else -> throw IllegalStateException("ViewSetter kind $kind has no body")
        }
    }
}

/** Re-runs AbstractDecoder.AndroidViewHost with the arguments it was last run with. */
class AndroidViewRestart(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var factory: Callback1
    lateinit var modifier: Modifier
    lateinit var update: Callback1
    lateinit var release: Callback1
    @JvmField
    var changed: Int = 0

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.AndroidViewHost(factory, modifier, update, release, composer, updateChangedFlags(changed or 1))
    }
}

/** The focus-group half of a hosted view's focus interop: the view's focus group is a focus target. */
object FocusGroupModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier.then(FocusGroupPropertiesElement).focusTarget()
}

/** The focus-target half of a hosted view's focus interop. */
object FocusTargetModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier.then(FocusTargetPropertiesElement).focusTarget()
}

/** Nested scrolling of a hosted view: in Compose 1.7.7 its view holder connects it, so nothing is added here. */
object NestedScrollModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}

/** Semantics of a hosted view: in Compose 1.7.7 its view holder merges them, so nothing is added here. */
object SemanticsModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}

/** Static content blocks of list items (kinds 3 and 4: the empty title and label slots). */
class ItemLambda(@JvmField val kind: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
    }
}

/** Two-argument lambdas; kind 20 is flow distinctUntilChanged's default equivalence: equals. */
class TaggedLambda(@JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(old: Any?, new: Any?): Any? = old == new
}

/** Snapshot mutation policies; kind 3 is structural equality (values compared with equals). */
class PolicyHolder(@JvmField val kind: Byte) : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b
}

/** A registry with nothing registered yet. */
class EmptyRegistry {
    @JvmField
    val entries: MutableMap<Any?, Any?> = ConcurrentHashMap()
}

/** The frame runWithThreadContext hands its block: resumes the caller, under the given context. */
class StackFrameContinuation : Continuation<Any?> {
    lateinit var delegate: Continuation<Any?>
    override lateinit var context: CoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        delegate.resumeWith(result)
    }
}

/**
 * Compose's ImageVector.Builder with sizes in dp as floats; default bits 5 and 6 give the tint
 * colour and blend mode their defaults (none and SrcIn).
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if ((defaults and 0x20) != 0) Color.Unspecified else Color(tintColor.toULong()),
        if ((defaults and 0x40) != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        autoMirror
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a filled path, as Material's icons are drawn. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }

        /** Adds a path filled with a solid colour. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: SolidColorBrush) {
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}

/** Compose's vector PathBuilder under the name the icon code uses (kind 1). */
class PathBuilder(@JvmField val kind: Byte) {
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()

    // The builder's own node list (it grows as the path is built), as a field for Java callers.
    @JvmField
    val nodes: List<PathNode> = path.nodes

    fun close(): PathBuilder = apply { path.close() }
    fun moveTo(x: Float, y: Float): PathBuilder = apply { path.moveTo(x, y) }
    fun moveToRelative(dx: Float, dy: Float): PathBuilder = apply { path.moveToRelative(dx, dy) }
    fun lineTo(x: Float, y: Float): PathBuilder = apply { path.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float): PathBuilder = apply { path.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float): PathBuilder = apply { path.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float): PathBuilder = apply { path.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float): PathBuilder = apply { path.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float): PathBuilder = apply { path.verticalLineToRelative(dy) }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder =
        apply { path.curveTo(x1, y1, x2, y2, x3, y3) }

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder =
        apply { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }

    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = apply { path.reflectiveCurveTo(x1, y1, x2, y2) }

    /** SVG's smooth curve ("S"): reflectiveCurveTo under the icon code's name. */
    fun smoothCurveTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = reflectiveCurveTo(x1, y1, x2, y2)

    /** SVG's relative smooth curve ("s"). */
    fun smoothCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder =
        reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder =
        apply { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = apply { path.quadTo(x1, y1, x2, y2) }
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = apply { path.quadToRelative(dx1, dy1, dx2, dy2) }

    fun arcTo(rx: Float, ry: Float, rotation: Float, largeArc: Boolean, sweep: Boolean, x: Float, y: Float): PathBuilder =
        apply { path.arcTo(rx, ry, rotation, largeArc, sweep, x, y) }

    fun arcToRelative(rx: Float, ry: Float, rotation: Float, largeArc: Boolean, sweep: Boolean, dx: Float, dy: Float): PathBuilder =
        apply { path.arcToRelative(rx, ry, rotation, largeArc, sweep, dx, dy) }
}

/** A row or column child's weight: the share of the remaining space, filled or not. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by LayoutWeightElement(weight, fill)

private fun setPromotionCountdown(info: WNafPreCompInfo, value: Int) {
    WNafPreCompInfo::class.java.getDeclaredField("promotionCountdown").apply { isAccessible = true }.setInt(info, value)
}

/**
 * Configures a base point's WNAF width (WNafUtil.configureBasepoint's callback): an entry of that
 * width is kept as is; otherwise a new one with the width takes over the existing tables. Either
 * way it is promoted at once.
 */
class WnafWidthCallback : PreCompCallback {
    @JvmField
    var width: Int = 0

    override fun precompute(existing: PreCompInfo?): PreCompInfo {
        val existingWNaf = existing as? WNafPreCompInfo
        if (existingWNaf != null && existingWNaf.confWidth == width) {
            setPromotionCountdown(existingWNaf, 0)
            return existingWNaf
        }
        val result = WNafPreCompInfo()
        setPromotionCountdown(result, 0)
        result.confWidth = width
        if (existingWNaf != null) {
            result.preComp = existingWNaf.preComp
            result.preCompNeg = existingWNaf.preCompNeg
            result.twice = existingWNaf.twice
            result.width = existingWNaf.width
        }
        return result
    }
}

/** Precomputes the point's WNAF tables (with negations) for at least the given width. */
class WnafPrecomputeCallback : PreCompCallback {
    @JvmField
    var width: Int = 0
    lateinit var point: ECPoint
    lateinit var curve: ECCurve

    override fun precompute(existing: PreCompInfo?): PreCompInfo = WNafUtil.precompute(point, width, true)
}
