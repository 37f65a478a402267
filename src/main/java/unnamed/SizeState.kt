/*
 * The node of a minimum-size modifier element (library-internal part; foundation-layout's
 * UnspecifiedConstraintsNode): where the incoming constraints leave the minimum width or height at
 * 0, width and height (dp, NaN = unspecified) become the minimum, within the maximum.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified

class SizeState : Modifier.Node(), LayoutModifierNode {
    @JvmField
    var width: Float = Float.NaN

    @JvmField
    var height: Float = Float.NaN

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val minWidth = Dp(width)
        val minHeight = Dp(height)
        val wrapped = Constraints(
            if (minWidth.isSpecified && constraints.minWidth == 0) {
                minWidth.roundToPx().coerceAtMost(constraints.maxWidth).coerceAtLeast(0)
            } else {
                constraints.minWidth
            },
            constraints.maxWidth,
            if (minHeight.isSpecified && constraints.minHeight == 0) {
                minHeight.roundToPx().coerceAtMost(constraints.maxHeight).coerceAtLeast(0)
            } else {
                constraints.minHeight
            },
            constraints.maxHeight
        )
        val placeable = measurable.measure(wrapped)
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
