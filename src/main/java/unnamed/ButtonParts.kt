/*
 * The pieces of the app's own button (AbstractDecoder.SurfaceButton and the filled, outlined and
 * plain buttons over it): the hover elevation, the floating action button's elevations, the
 * content row, the press/hover collector and elevation animator it launches, the button
 * semantics, and the restart lambdas that re-run each button with its stored arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.tokens.FilledButtonTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspending block handed to launch, LaunchedEffect or produceState as a plain Function2
 * (receiver, continuation): invoke starts run with the given continuation and returns
 * COROUTINE_SUSPENDED or run's result, as a compiled suspend lambda does.
 */
abstract class ScreenTask : (Any?, Any?) -> Any? {
    protected abstract suspend fun run(receiver: Any?)

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = { run(receiver) }
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

/** The elevation a button rises to while hovered, in dp. */
class ButtonElevation(@JvmField val level: Float)

/** The floating action button's shadow in each state, in dp. */
class FabElevation {
    @JvmField
    var defaultElevation: Float = 0.0f

    @JvmField
    var pressedElevation: Float = 0.0f

    @JvmField
    var focusedElevation: Float = 0.0f

    @JvmField
    var hoveredElevation: Float = 0.0f
}

/** Material 3's button elevation level: the filled button's hovered container elevation. */
object ElevationTokens {
    @JvmField
    val buttonLevel: Float = FilledButtonTokens.HoverContainerElevation.value
}

/**
 * The inside of a button: the content row in the content colour and the label text style, at
 * least the minimum button size, inside the content padding.
 */
class ButtonContentLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    var contentColor: Color = Color.Unspecified
    lateinit var contentPadding: PaddingValues
    lateinit var content: Callback3

    override fun invoke(composer: Composer, changed: Int) {
        val color = contentColor
        val padding = contentPadding
        val body = receiverSlot<RowScope>(content)!!
        composeWith(composer) {
            CompositionLocalProvider(LocalContentColor provides color) {
                ProvideTextStyle(MaterialTheme.typography.labelLarge) {
                    Row(
                        Modifier.defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight).padding(padding),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        content = body
                    )
                }
            }
        }
    }
}

/**
 * Keeps the button's current interactions in the snapshot list: a press, hover or focus is added
 * when it starts and removed when it ends.
 */
class InteractionCollectTask(
    private val source: InteractionSource,
    private val interactions: SnapshotStateList<Any?>,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        source.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> interactions.add(interaction)
                is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                is FocusInteraction.Focus -> interactions.add(interaction)
                is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
            }
        }
    }
}

/**
 * Moves the button's shadow to the target elevation: animated while the button is enabled,
 * snapped when it is disabled.
 */
class ElevationTask(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val target: Float,
    private val enabled: Boolean,
    private val elevation: ButtonElevation,
    private val interaction: Interaction?,
    continuation: Continuation<*>?,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        if (!enabled) {
            animatable.snapTo(Dp(target))
        } else {
            animatable.animateTo(Dp(target), tween(durationMillis = 90))
        }
    }
}

/** Semantics blocks; kind 11 marks a node as a button. */
class SemanticsLambda(@JvmField val kind: Byte) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).role = Role.Button
    }
}

/** Re-runs AbstractDecoder.SurfaceButton with the arguments it was last run with. */
class SurfaceButtonRestart : (Composer, Int) -> Unit {
    lateinit var onClick: Callback0
    lateinit var modifier: Modifier
    var enabled: Boolean = true
    lateinit var shape: Shape
    lateinit var colors: ButtonColors
    var elevation: ButtonElevation? = null
    var border: BorderStroke? = null
    lateinit var contentPadding: PaddingValues
    lateinit var content: Callback3
    var changed: Int = 0
    var defaults: Short = 0

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.SurfaceButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content,
            composer, updateChangedFlags(changed or 1), defaults.toInt())
    }
}

/** Re-runs AbstractDecoder.FilledButton with its resolved arguments. */
class FilledButtonRestart : (Composer, Int) -> Unit {
    lateinit var onClick: Callback0
    lateinit var modifier: Modifier
    var enabled: Boolean = true
    lateinit var shape: Shape
    lateinit var colors: ButtonColors
    lateinit var elevation: ButtonElevation
    lateinit var contentPadding: PaddingValues

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.FilledButton(onClick, modifier, enabled, shape, colors, elevation, contentPadding, composer, updateChangedFlags(1))
    }
}

/** Re-runs AbstractDecoder.OutlinedSurfaceButton with the arguments it was last run with. */
class OutlinedButtonRestart : (Composer, Int) -> Unit {
    lateinit var onClick: Callback0
    lateinit var modifier: Modifier
    lateinit var shape: Shape
    lateinit var colors: ButtonColors
    lateinit var border: BorderStroke
    lateinit var contentPadding: PaddingValues
    lateinit var content: androidx.compose.runtime.internal.ComposableLambda
    var changed: Int = 0

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.OutlinedSurfaceButton(onClick, modifier, shape, colors, border, contentPadding, content, composer,
            updateChangedFlags(changed or 1))
    }
}

/** Re-runs AbstractDecoder.PlainButton with its resolved arguments. */
class PlainButtonRestart : (Composer, Int) -> Unit {
    lateinit var onClick: Callback0
    lateinit var modifier: Modifier
    var enabled: Boolean = true
    lateinit var shape: Shape
    lateinit var colors: ButtonColors
    lateinit var contentPadding: PaddingValues
    lateinit var content: Callback3
    var changed: Int = 0
    var defaults: Short = 0

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.PlainButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer,
            updateChangedFlags(changed or 1), defaults.toInt())
    }
}
