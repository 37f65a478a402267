/*
 * Emits the start offset of every line in text, beginning with zero.
 */
package unnamed

import unnamed.LineStartSink as Sink

private suspend inline fun Sink.emitLineStarts(text: String) {
    emit(0)
    var idx = text.indexOf(char = '\n')
    while (idx >= 0) {
        // For "ab\nc" this emits 0 then 3, and a trailing newline yields text.length.
        emit(idx + 1)
        idx = text.indexOf(char = '\n', startIndex = idx + 1)
    }
}
