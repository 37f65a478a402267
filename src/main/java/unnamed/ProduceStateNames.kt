/*
 * The setValue of a produceState block's producer as the compiled code calls it.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope

/** Publishes a new value from the producer (ProduceStateScope.value = value). */
fun ProduceStateScope<Any?>.setValue(value: Any?) {
    this.value = value
}
