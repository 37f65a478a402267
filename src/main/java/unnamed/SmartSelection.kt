/*
 * The smart text selection a selection container runs after a long press or double tap (the
 * pipeline of newer Compose foundation releases): the manager knows its registry of selectable
 * texts, the resolver that asks the platform TextClassifier for a suggested selection, the
 * selection callback and the selection waiting to be applied.
 */
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.collection.LongObjectMap
import androidx.collection.MutableLongObjectMap
import androidx.collection.emptyLongObjectMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** The selection container's state; onSelectionChange receives the new selection. */
class SmartSelectionManager(
    @JvmField val registry: SmartSelectionRegistry,
    @JvmField val resolver: SpanResolver?,
    @JvmField val onSelectionChange: (Any?) -> Unit
) {
    /** A selection made but not yet reported, or null. */
    @JvmField
    var pendingSelection: Any? = null
}

/** The selectable texts by id, and the current selection of each. */
class SmartSelectionRegistry {
    @JvmField
    val selectables: MutableLongObjectMap<SelectableText> = MutableLongObjectMap()

    @JvmField
    val subselections: MutableState<LongObjectMap<Any?>> = mutableStateOf(emptyLongObjectMap())
}

/** One selectable text: what it shows now and its current layout (null before layout). */
class SelectableText(
    private val text: () -> CharSequence,
    @JvmField val layoutProvider: () -> TextLayoutResult?
) {
    fun currentText(): CharSequence = text()
}

/** Gets the platform text classifier; requests run on dispatcher. */
class SpanResolver(
    @JvmField val dispatcher: CoroutineContext,
    private val classifierProvider: () -> TextClassifier?
) {
    fun classifier(): TextClassifier? = classifierProvider()
}

/** Asks the classifier to widen a selection (packed start and end) of text. */
class SpanRequest(
    @JvmField val packed: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val resolver: SpanResolver,
    @JvmField val text: CharSequence
) {
    /** The suggested selection. */
    fun invoke(classifier: TextClassifier): TextRange {
        val request = TextSelection.Request.Builder(text, (packed shr 32).toInt(), packed.toInt())
            .setDefaultLocales(LocaleList.getAdjustedDefault())
            .build()
        val suggestion = classifier.suggestSelection(request)
        return TextRange(suggestion.selectionStartIndex, suggestion.selectionEndIndex)
    }
}
