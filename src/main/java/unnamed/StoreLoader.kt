/*
 * Loads a key store on the IO dispatcher when it is made: kind 4 the PGP key ring, kind 5 the
 * S/MIME contact certificates.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreLoader(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            when (kind.toInt()) {
                4 -> (target as KeyRing).loadKeys()
                else -> (target as ContactStore).loadEntries()
            }
        }
    }
}
