/*
 * Reloads the PGP key store when a key screen opens, so keys changed elsewhere are shown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class KeyRefreshEffect(
    private val app: AppComponent,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        PgpKeyActions.refresh(app)
        return Unit
    }
}
