/*
 * Kotlin names for library types that the app's Kotlin code writes under other names: a
 * continuation, a coroutine scope and a Compose state holder.
 */
package unnamed

typealias g50 = kotlin.coroutines.Continuation<Any?>
typealias r60 = kotlinx.coroutines.CoroutineScope
typealias l22 = androidx.compose.runtime.MutableState<Any?>
typealias Callback0 = () -> Unit
typealias Callback1 = (Any?) -> Unit
typealias Callback2 = (Any?, Any?) -> Any?
typealias Callback3 = (Any?, androidx.compose.runtime.Composer, Int) -> Any?
