/*
 * Lets nested scrolling pull content past its start and settle it back when released. In
 * pre-scroll, w0 takes only negative vertical deltas; in post-scroll, Q takes the rest.
 * consumeProgress adds each delta to scrollOffset, halves it, damps the part beyond maxOffset into
 * overscrollOffset, and Q mirrors overscrollOffset/maxOffset into scrollState.a. On fling, h0 runs
 * animateFling, which notifies springListener past the threshold, animates scrollState.a to 0 and
 * zeroes both offsets.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * A nested scroll connection node that lets the content be pulled past its start, damps the
 * offset beyond [maxOffset] and animates the pulled distance back when released.
 */
class NestedOverscrollNode : vg0(), u52 {

	@JvmField
	var isCollapsed: Boolean = false

	lateinit var springListener: f01

	@JvmField
	var isNestedScrollEnabled: Boolean = false

	lateinit var scrollState: mr2

	@JvmField
	var maxDistance: Float = 0f

	lateinit var dragHandler: b62

	/** Damped offset shown above the content, derived from the pulled distance */
	lateinit var overscrollOffset: qg2

	/** Sum of the consumed content scroll, scroll *away* from start */
	lateinit var scrollOffset: qg2

	override fun I0(): Boolean = false

	override fun L0() {
		T0(dragHandler)

		H0().launch {
			// Start scrollState.a at 1 when collapsed and 0 otherwise, matching the offset set
			// below.
			scrollState.a.a(if (isCollapsed) 1f else 0f)
		}

		setOverscrollOffset(if (isCollapsed) maxOffset().toFloat() else 0f)
	}

	override fun Q(source: Int, consumed: Long, available: Long): Long {
		// Consume only when scrollState.a.e() is false, nested scroll is enabled and source is 1;
		// otherwise report nothing consumed.
		if (!scrollState.a.e() && isNestedScrollEnabled && source == 1) {
			val consumedOffset = consumeProgress(available)
			H0().launch {
				// Mirror the damped offset as a fraction, so an overscrollOffset of 50 with
				// maxOffset 100 gives 0.5.
				scrollState.a.a(overscrollOffset.h() / maxOffset())
			}
			return consumedOffset
		}
		return 0L
	}

	suspend fun snapBackAfterDrag() {
		try {
			scrollState.a.a(0f)
		} finally {
			// The finally block zeroes both offsets even if the suspending animation above throws
			// or is cancelled.
			setScrollOffset(0f)
			setOverscrollOffset(0f)
		}
	}

	suspend fun animateSnapBack() {
		try {
			scrollState.a.a(1f)
		} finally {
			// The offsets move to maxOffset only when collapsed; otherwise they are left as they
			// were.
			if (isCollapsed) {
				setScrollOffset(maxOffset().toFloat())
				setOverscrollOffset(maxOffset().toFloat())
			}
		}
	}

	/** Consumes the vertical part of [offsetAvailable] and returns the consumed offset packed the same way. */
	fun consumeProgress(offsetAvailable: Long): Long {
		var consumed = 0f

		if (!isCollapsed) {
			// The vertical delta is the float in the low 32 bits of the packed offset.
			val available = Float.fromBits((offsetAvailable and 0xffffffffL).toInt())
			// scrollOffset never drops below 0: at 10 with a delta of -30 it becomes 0, so only
			// -10 is consumed.
			val newOffset = (available + scrollOffset.h()).coerceAtLeast(0f)

			// content has moved this much
			consumed = newOffset - scrollOffset.h()
			setScrollOffset(newOffset)

			val dampenProgress = getSnapBackProgress()

			setOverscrollOffset(
				if (dampenProgress <= maxOffset()) {
					dampenProgress
				} else {
					// damp excess so it feels nice
					val dampenExcess = (
						Math.abs(dampenProgress / maxOffset()) - 1f
					).coerceIn(0f, 2f)

					val dampColl = dampenExcess - Math.pow(
						dampenExcess.toDouble(), 2.0
					).toFloat() / 4f

					maxOffset() + maxOffset() * dampColl
				}
			)
		}

		// The consumed amount goes back into the low 32 bits, with the upper half left zero.
		return consumed.toRawBits().toLong() and 0xffffffffL
	}

	fun maxOffset(): Int = dv.P(this).n1.U(maxDistance)

	suspend fun animateFling(velocity: Float): Float {
		if (isCollapsed) {
			return 0f
		}

		// The listener fires only when the halved pull has passed maxOffset before the reset.
		if (getSnapBackProgress() > maxOffset()) {
			springListener.a()
		}

		// Velocity is handed on only when something was pulled and the fling is non-negative.
		val velocityLeft = if (scrollOffset.h() == 0f || velocity < 0f) 0f else velocity

		snapBackAfterDrag()
		setScrollOffset(0f)

		return velocityLeft
	}

	fun setScrollOffset(newOffset: Float) {
		scrollOffset.i(newOffset)
	}

	fun setOverscrollOffset(newOffset: Float) {
		overscrollOffset.i(newOffset)
	}

	private fun getSnapBackProgress(): Float {
		// The pull moves at half the speed of the scroll that drives it.
		return scrollOffset.h() * 0.5f
	}

	override suspend fun h0(velocity: Long): lw3 {
		val velocityLeft = animateFling(lw3.d(velocity))
		return lw3.a(kd2.j(0f, velocityLeft))
	}

	/**
	 * Only negative vertical deltas are taken here, shrinking scrollOffset before the content
	 * scrolls.
	 */
	override fun w0(source: Int, available: Long): Long {
		return if (
			!scrollState.a.e()
			&& isNestedScrollEnabled
			&& source == 1
			&& Float.fromBits((available and 0xffffffffL).toInt()) < 0f
		) {
			consumeProgress(available)
		} else {
			0L
		}
	}
}
