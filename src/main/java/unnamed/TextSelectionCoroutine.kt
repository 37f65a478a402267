/*
 * Asks a TextClassifier to widen a Compose text range into a suggested selection and returns that
 * range. When the suggestion carries its own classification, it is written into the helper's
 * shared state under the helper's mutex. Otherwise helper.classify produces it.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.withLock

class TextSelectionCoroutine(
    private val range: TextRange,
    private val helper: SelectionHelper,
    private val text: CharSequence
) {
    suspend fun invoke(classifier: TextClassifier): TextRange {
        val selected = TextSelection.Request.Builder(
            text,
            range.start,
            range.end
        )
            .setDefaultLocales(helper.localeList())
            .setIncludeTextClassification(true)
            .build()

        val suggestion = classifier.suggestSelection(selected)
        val suggested = TextRange(suggestion.selectionStartIndex, suggestion.selectionEndIndex)
        val textClassification = suggestion.textClassification
        // The request asked for a classification, but the classifier may still return none.
        if (textClassification == null) {
            helper.classify(text, suggested, classifier)
            return suggested
        }

        val direct = helper.createClassification(text, suggested, textClassification)
        val mutex = helper.mutex
        // The mutex serializes writes to classificationState with the helper's other users of it.
        mutex.withLock {
            helper.classificationState.value = direct
        }
        return suggested
    }
}
