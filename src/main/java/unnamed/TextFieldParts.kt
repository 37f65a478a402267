/*
 * Small parts of the outlined text field code in SecureMailUtils: the restart blocks that run
 * the container (bd2) and the decoration (cd2) again when they recompose on their own, the
 * background drawn in the field's shape with the animated container colour (ps1), the kind of
 * decoration (fm3, outlined) and the label slot that shows the given label (gg0).
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Restart block for the container: invoke hands the stored arguments back to
 * SecureMailUtils.textFieldContainer with the composer it is given, ORs 1 into the stored flags
 * Y0, passes Z0 widened to Int and ignores its own second argument.
 */
class bd2 : Function2<Composer, Int, Unit> {
    lateinit var p: SecureMailUtils
    @JvmField var q: Boolean = false
    @JvmField var X: Boolean = false
    lateinit var Y: InteractionSource
    @JvmField var Z: Modifier = Modifier
    lateinit var U0: TextFieldColors
    lateinit var V0: Shape
    @JvmField var W0: Float = 0f
    @JvmField var X0: Float = 0f
    @JvmField var Y0: Int = 0
    @JvmField var Z0: Short = 0

    override fun invoke(composer: Composer, force: Int) {
        p.textFieldContainer(q, X, Y, Z, U0, V0, W0, X0, composer, Y0 or 1, Z0.toInt())
    }
}

/**
 * Restart block for the decoration: like bd2, it replays textFieldDecoration with its stored
 * arguments and flags f1 with 1 ORed in. g1 is passed as is, and h1 is passed as its character
 * code.
 */
class cd2 : Function2<Composer, Int, Unit> {
    lateinit var p: SecureMailUtils
    @JvmField var q: String = ""
    lateinit var X: u01
    @JvmField var Y: Boolean = false
    @JvmField var Z: Boolean = false
    lateinit var U0: VisualTransformation
    lateinit var V0: InteractionSource
    @JvmField var W0: Boolean = false
    @JvmField var X0: Function2<Composer, Int, Any?>? = null
    @JvmField var Y0: Function2<Composer, Int, Any?>? = null
    @JvmField var Z0: Function2<Composer, Int, Any?>? = null
    @JvmField var a1: u01? = null
    @JvmField var b1: Function2<Composer, Int, Any?>? = null
    lateinit var c1: TextFieldColors
    @JvmField var d1: PaddingValues? = null
    lateinit var e1: Function2<Composer, Int, Any?>
    @JvmField var f1: Int = 0
    @JvmField var g1: Int = 0
    @JvmField var h1: Char = 0.toChar()

    override fun invoke(composer: Composer, force: Int) {
        p.textFieldDecoration(q, X, Y, Z, U0, V0, W0, X0, Y0, Z0, a1, b1, c1, d1, e1, composer, f1 or 1, g1, h1.code)
    }
}

/**
 * Draws a background fill behind the node's content.
 */
class ps1(@JvmField val kind: Int) : DrawModifier {
    @JvmField var q: Shape = RectangleShape
    @JvmField var X: ColorProducer? = null

    /**
     * The colour is read from the producer on every draw, so a colour animation is picked up
     * without rebuilding the node.
     */
    override fun ContentDrawScope.draw() {
        // With no producer, or when it returns Unspecified, nothing is filled and only the content
        // is drawn.
        val color = X?.invoke() ?: Color.Unspecified
        if (color.isSpecified()) {
            // The outline is built from the current size, layout direction and this scope as
            // density, so a rounded shape follows resizes and right-to-left layouts.
            drawOutline(q.createOutline(size, layoutDirection, this), color)
        }
        // The content is drawn after the fill so it sits on top of it; without this call the
        // field's text would not appear.
        drawContent()
    }

    private fun Color.isSpecified(): Boolean = this != Color.Unspecified
}

class fm3

/**
 * Label slot: runs the given label with the same composer and flags, and emits nothing when q is
 * null.
 */
class gg0(@JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    @JvmField var q: Function2<Composer, Int, Any?>? = null

    override fun invoke(composer: Composer, force: Int) {
        q?.invoke(composer, force)
    }
}
