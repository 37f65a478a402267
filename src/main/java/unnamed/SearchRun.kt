/*
 * One run of a search bar's search: calls the search with the query and the results state, and
 * clears the running flag when it ends.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRun(
    private val search: Lambda2,
    private val query: Any?,
    private val results: MutableState<Any?>,
    private val busy: MutableState<Any?>,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        try {
            withContext(Dispatchers.Default) { search.invoke(query, results) }
        } finally {
            busy.value = false
        }
        return Unit
    }
}
