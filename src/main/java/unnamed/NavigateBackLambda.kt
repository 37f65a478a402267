/*
 * Back action of a screen: pops the navigator (first) once the current entry is resumed.
 */
package unnamed

class NavigateBackLambda(@JvmField val kind: Byte) : NoArgCallback {
    @JvmField
    var first: RouteNavigator? = null

    override fun invoke(): Any? {
        first?.refreshIfResumed()
        return Unit
    }
}
