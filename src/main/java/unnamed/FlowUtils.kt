/*
 * Provides shared top-level instances and two helpers: createSlot passes its arguments straight
 * into a Slot4 controller, and delayAndRead dispatches delayed work.
 */
package unnamed

val noOpHandler = EmptyHandler()
val startDispatcher = Dispatcher2(1)
val channelFactory = ChannelFactory()

fun createSlot(
    source: Source,
    target: Target,
    first: Boolean,
    second: Boolean,
    invoker: Invoker,
): Controller = Slot4(
    source = source,
    target = target,
    first = first,
    second = second,
    invoker = invoker,
)

suspend inline fun Coordinator.delayAndRead(delayMillis: Long): Any? {
    val ref = Ref()
    val work = SuspendWork(this, delayMillis, ref, null)
    dispatch(DispatcherType.Default, work)
    // The read happens only after dispatch returns, using whatever ref holds then.
    return read(ref.value)
}
