/*
 * Wraps its arguments and a null extra in a MapState, then collects it as a flow.
 */
package unnamed

private inline suspend fun mapFlow(first: Any?, second: Any?, source: Mapper, transform: Context2, scale: Float) {
    val flow = MapState(first, second, source, transform, scale, null)
    Flows.collectFlow(flow)
}
