/*
 * Runs one animation pass for a ProgressController. It feeds the input into the controller's
 * vector, publishes the target and a running flag, and builds an AnimState from the controller's
 * current value and vectors. It then passes the state to SuggestIconCache.animate with a
 * MultiStepLambda handler that shares a BoolBox. When animate returns, the box picks the stop
 * reason, and the result ue pairs the state with that reason. stopRunning is called on both the
 * normal and the cancellation path.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs one animation pass for [owner] and reports whether it finished or hit a bound.
 */
class AttemptStepCoroutine : suspend () -> ue {
    private val owner: ProgressController
    private val input: Any?
    private val request: AnimationPlan
    private val timeout: Long
    private val block: Function1<Any?, Any?>

    constructor(
        owner: ProgressController,
        input: Any?,
        request: AnimationPlan,
        timeout: Long,
        block: Function1<Any?, Any?>,
    ) {
        this.owner = owner
        this.input = input
        this.request = request
        this.timeout = timeout
        this.block = block
    }

    override suspend operator fun invoke(): ue {
        val request = request
        return try {
            owner.animationState.velocityVector = owner.converter.toVector(input)
            val target = request.target
            owner.target.value = target
            owner.running.value = true
            val controller = owner.animationState
            val start = controller.valueState.value
            val rawEnd = controller.velocityVector
            val end = Vectors.copy(rawEnd)
            val velocity = controller.lastFrameTime
            val initialVelocity = controller.isRunning
            val state = AnimState(controller.converter, start, end, velocity, Long.MIN_VALUE, initialVelocity)
            val scope = BoolBox()
            val handler = MultiStepLambda(0)
            handler.arg1 = owner
            handler.animationState = state
            handler.arg2 = block
            handler.arg3 = scope
            SuggestIconCache.animate(state, request, timeout, handler)
            // BoolBox is shared with the handler, and true after animate returns selects
            // BoundReached, while false selects Finished.
            val reason = if (scope.value) StopReason.BoundReached else StopReason.Finished
            owner.stopRunning()
            val result = ue()
            result.a = state
            result.b = reason
            result
        } catch (cancellation: CancellationException) {
            owner.stopRunning()
            throw cancellation
        }
    }
}
