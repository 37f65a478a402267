/*
 * Kotlin names for the function types of the app's callbacks.
 */
package unnamed

typealias Callback0 = () -> Unit
typealias Callback1 = (Any?) -> Unit
typealias Callback2 = (Any?, Any?) -> Any?
typealias Callback3 = (Any?, androidx.compose.runtime.Composer, Int) -> Any?
