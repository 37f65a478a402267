/*
 * Caches one layout offset keyed by line index and direction. accumulate adds suspended float
 * results to that same cachedValue. computeOffset reads layout as pn3 and accumulate reads it as
 * q10, so layout must hold the type that the called method expects.
 */
package unnamed

class CachedLineOffset {
	@JvmField
	var cachedKey: Int = -1

	@JvmField
	var cachedValue: Float = 0f

	@JvmField
	var layout: Any? = null

	fun computeOffset(lineIndex: Int, before: Boolean, cacheable: Boolean, isLtr: Boolean): Float {
		val layout = layout as pn3
		val atLineEdge =
			before &&
					run {
						val line = cv.K(layout.f, lineIndex, before)
						val start = layout.f.getLineStart(line)
						val end = layout.f(line)
						lineIndex == start || lineIndex == end
					}
		val directionKey = if (isLtr) if (atLineEdge) 0 else 1 else if (atLineEdge) 2 else 3
		// The two low bits hold directionKey. For example, lineIndex 5, LTR, not at a line edge
		// gives 5 shl 2 plus 1, which is 21.
		val key = (lineIndex shl 2) + directionKey
		if (cachedKey == key) return cachedValue
		val v = if (isLtr) layout.j(lineIndex, before) else layout.k(lineIndex, before)
		// Uncacheable results are returned but leave the cached key and value untouched.
		if (cacheable) {
			cachedKey = key
			cachedValue = v
		}
		return v
	}

	fun accumulate(delta: Float, h: h50?): Any? {
		val frame: ju2
		if (h is ju2 && (h.U0 and Int.MIN_VALUE) != 0) {
			h.U0 = h.U0 - Int.MIN_VALUE
			frame = h
		} else {
			frame = ju2(this, h)
		}
		var result = frame.Y
		val suspended = s60.COROUTINE_SUSPENDED
		when (frame.U0) {
			0 -> {
				zc2.L(result)
				val source = layout as q10
				frame.U0 = 1
				result = source.d(delta, frame)
				if (result === suspended) {
					return suspended
				}
			}

			1 -> zc2.L(result)

			else -> {
				q.n("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
		// Reached after label 0 finishes without suspending or after resuming at label 1.
		cachedValue += (result as Number).toFloat()
		return Unit
	}
}
