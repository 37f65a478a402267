/*
 * Searches an account's folders for a query and publishes the merged results into Compose state,
 * and is launched as a coroutine block. The value in searchScopeState picks the folder list, and
 * each folder is searched in turn. After every folder, the growing list is re-sorted and
 * published, so the UI fills in as results arrive. Any failure other than cancellation becomes a
 * message in errorState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.data.accounts.Account
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.MessageInfo as MessageSummary

class MessageListLoader(
    private val account: Account,
    private val provider: AppComponent,
    private val searchQuery: String,
    private val attemptNumber: Int,
    private val attemptLimits: IntArray,
    private val searchScopeState: MutableState<SearchScope>,
    private val resultsState: MutableState<List<MessageSummary>?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        try {
            val scope = searchScopeState.value
            // 0: the inbox, 1 and 2: a single folder of the account, 3: every searchable folder
            val folders = when (scope.ordinal) {
                0 -> listOf("INBOX")
                1 -> listOfNotNull(account.primaryFolder)
                2 -> listOfNotNull(account.secondaryFolder)
                3 -> {
                    val cached = provider.folderCache().getFolders(account.id)
                    // Uses the cached folder list when it has entries, and fetches the list from
                    // the repository when the cache is empty.
                    val available = if (cached.isEmpty()) {
                        provider.folderRepository().fetchFolders(account.id)
                    } else {
                        cached
                    }
                    available
                        .filter {
                            it.selectable && it.type.let { type ->
                                type != FolderType.TRASH && type != FolderType.JUNK && type != FolderType.ALL
                            }
                        }
                        .map { it.name }
                }
                else -> throw NoWhenBranchMatchedException()
            }

            val allResults = ArrayList<MessageSummary>()

            for (folder in folders) {
                val search = provider.searchRepository()
                // The limit comes from the current searchScopeState value on each pass, not from
                // the scope captured above. It is 50 per folder when that value is EVERYWHERE, and
                // 150 otherwise.
                val limit = if (searchScopeState.value == SearchScope.EVERYWHERE) 50 else 150
                val searchResults = search.search(account.id, folder, searchQuery, limit)
                allResults.addAll(searchResults)
                resultsState.value = allResults.sortedWith(Comparator2(27))
            }

            val sortedResults = allResults.sortedWith(Comparator2(28))
            resultsState.value = sortedResults
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = errorMessage(e)
        } finally {
            // only the most recent search clears the loading flag
            val lastAttempt = attemptLimits[0]
            // attemptLimits[0] holds the latest attempt number. For example, if attempt 1 finishes
            // after attempt 2 has started, attemptLimits[0] holds 2, so attempt 1 leaves the
            // loading flag on.
            if (attemptNumber == lastAttempt) {
                loadingState.value = false
            }
        }
    }
}

// The single folders a search can be limited to: the sent folder and the archive folder.
private val Account.primaryFolder: String?
    get() = sentFolder

private val Account.secondaryFolder: String?
    get() = archiveFolder

private fun errorMessage(e: Exception): String = ExceptionText.describe(e)
