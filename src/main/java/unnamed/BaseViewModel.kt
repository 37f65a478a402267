/*
 * Base of a screen's view model. The first commit holds none of the app's view models, only the
 * callbacks that start their work (StatefulTask): each job launched in viewModelScope calls the
 * member named for it here, which the screen's view model implements. listSink publishes the
 * lists a screen hands over (a page of items or a selection) in items.
 */
package unnamed

import androidx.lifecycle.ViewModel
import java.util.function.Consumer
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseViewModel : ViewModel() {
    val items = MutableStateFlow<List<Any?>>(emptyList())

    @JvmField
    val listSink: Consumer<List<Any?>> = Consumer { items.value = it }

    /** Acts on every value of a list at once (StatefulTask kind 13). */
    abstract suspend fun handleAll(values: List<Any?>)

    /** Loads the given items (StatefulTask kind 9). */
    abstract suspend fun load(items: List<Any?>)

    /** Submits two texts of a form (StatefulTask kind 10). */
    abstract suspend fun submit(first: String, second: String)

    /** Submits one text while the screen shows busy (StatefulTask kind 15). */
    abstract suspend fun submit(text: String)

    /** Runs the action a dialog confirmed (StatefulTask kind 23). */
    abstract suspend fun confirm()

    /** Runs the action of one row, given by its text (StatefulTask kind 22). */
    abstract suspend fun act(text: String)
}
