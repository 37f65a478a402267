/*
 * The producer of a produceState block under the short name the callers use (up2), and its
 * setValue as the compiled code calls it.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope

typealias up2 = ProduceStateScope<Any?>

/** Publishes a new value from the producer (ProduceStateScope.value = value). */
fun ProduceStateScope<Any?>.setValue(value: Any?) {
    this.value = value
}
