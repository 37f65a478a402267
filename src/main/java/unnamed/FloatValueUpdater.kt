/*
 * Holds two helpers. One packs a float as the vertical part of an offset for a node's scroll
 * action and unpacks the consumed amount. The other settles a sheet's anchored state.
 */
package unnamed

/**
 * Scrolls the node vertically by [value] through its scroll action and returns
 * the vertical distance that was consumed.
 */
suspend fun ScrollAdapter.transformFloat(
    value: Float
): Float {
    val config = node.config
    // Throws if the node has no scroll-by-offset action.
    val scrollByOffset = checkNotNull(config.props.getOrNull(ScrollActions.scrollByOffset))
    config.require(ScrollProperties.verticalAxisRange)
    // The vertical component sits in the low 32 bits of the packed offset.
    val intBits = value.toRawBits().toLong() and 0xffff_ffffL
    val result = scrollByOffset(PackedOffset(intBits))
    return Float.fromBits((result.packedValue and 0xffff_ffffL).toInt())
}

/**
 * Settles the anchored state with [velocity]: moves to the computed target if it
 * is confirmed, otherwise back to the current value.
 */
internal suspend fun SheetController.settle(
    velocity: Float,
) {
    val state = anchoredState
    val currentValue = state.currentValueState.value
    val target = state.computeTarget(state.offset(), velocity, currentValue)
    // If the target is refused, the drag still animates back to the current value with the same
    // velocity.
    if (state.confirmValueChange(target)) {
        state.anchoredDrag(target, DragPriority.Default) { state.animateTowards(velocity) }
    } else {
        state.anchoredDrag(currentValue, DragPriority.Default) { state.animateTowards(velocity) }
    }
}
