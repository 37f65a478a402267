/*
 * Kotlin names for library types that the app's Kotlin code writes under other names: a
 * continuation and a coroutine scope.
 */
package unnamed

typealias g50 = kotlin.coroutines.Continuation<Any?>
typealias r60 = kotlinx.coroutines.CoroutineScope
