/*
 * Bound reference to the search action of a search bar: unless a search is running (busy), it
 * marks the search as running and launches search (query, results) in the scope; the running flag
 * is cleared when the search ends.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedClickAction extends FunctionRef implements Factory {
    private final CoroutineScope scope;
    private final MutableState busy;
    private final MutableState query;
    private final Lambda2 search;
    private final MutableState results;

    public ScopedClickAction(CoroutineScope scope, MutableState busy, MutableState query, Lambda2 search,
            MutableState results) {
        super(0, scope, ScopedClickAction.class, "runSearch", "runSearch()V", 0);
        this.scope = scope;
        this.busy = busy;
        this.query = query;
        this.search = search;
        this.results = results;
    }

    @Override
    public Object invoke() {
        if (Boolean.TRUE.equals(busy.getValue())) {
            return kotlin.Unit.INSTANCE;
        }
        busy.setValue(Boolean.TRUE);
        SearchRun run = new SearchRun(search, query.getValue(), results, busy);
        CoreHelpers.launch(scope, null, null, run, 3);
        return kotlin.Unit.INSTANCE;
    }
}
