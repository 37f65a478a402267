/*
 * Compose Velocity arithmetic and component access, under the names the callers use.
 */
package unnamed

import androidx.compose.ui.unit.Velocity

object Velocities {
    @JvmStatic
    fun scaled(factor: Float, velocity: Velocity): Velocity = velocity * factor

    @JvmStatic
    fun xComponent(velocity: Velocity): Float = velocity.x

    @JvmStatic
    fun yComponent(velocity: Velocity): Float = velocity.y
}
