/*
 * Passes one tt2 through a list of steps in order, making one suspending call per step, and can
 * pause and resume partway through. The loop's position is kept in a dq frame, so a resume carries
 * on after the step that suspended.
 */
package unnamed

import java.lang.invoke.VarHandle

class PipelineRunner {
    /**
     * Read only when a run starts. The steps are then kept in the frame, so replacing plan mid-run
     * does not change that run.
     */
    var plan: n22? = null

    /** Hands [input] to every element of [plan] in turn, resuming at the saved index after a suspension. */
    fun run(input: tt2?, continuation: h50?): Any? {
        val frame: dq
        // A dq whose Y0 has the sign bit set is reused after the bit is cleared. Anything else
        // gets a new frame.
        if (continuation is dq && (continuation.Y0 and Int.MIN_VALUE) != 0) {
            continuation.Y0 = continuation.Y0 - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = dq(this, continuation)
        }
        val result = frame.W0
        val suspended = s60.COROUTINE_SUSPENDED
        val label = frame.Y0
        val size: Int
        val steps: Array<Any?>
        val target: tt2?
        var index: Int
        if (label != 0) {
            if (label != 1) {
                q.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            size = frame.V0
            val previous = frame.U0
            steps = frame.Z
            target = frame.Y
            zc2.L(result)
            // For example, with three steps, a suspension at index 1 saves U0 = 1, so the resume
            // continues at index 2.
            index = previous + 1
        } else {
            zc2.L(result)
            // Throws when plan is null. An empty plan returns unit at once.
            val vector = plan!!
            steps = vector.p
            size = vector.X
            target = input
            index = 0
        }
        while (index < size) {
            val step = steps[index] as fq
            val provider = bb(9)
            provider.q = target
            // Keeps the store to provider.q from being reordered after the stores that follow.
            VarHandle.storeStoreFence()
            frame.Y = target
            frame.Z = steps
            frame.U0 = index
            frame.V0 = size
            frame.Y0 = 1
            if (mm0.j(step, provider, frame) === suspended) {
                return suspended
            }
            index++
        }
        return Unit
    }
}
