/*
 * Maps a dragged text offset to a selection anchor, snapping to either the start or the end of the
 * word under that offset. The word bounds are first clamped to the target line, which is read from
 * `sizeState`. The choice of end depends on which handle is moving and whether the handles have
 * crossed.
 */
package unnamed;

public final class CursorOffsetMapper implements Factory {
   public SelectionLayout layout;
   public int offset;
   public int lastIndex;
   public SelectionInfo selectionState;
   public ValueState sizeState;

   @Override
   public final Object run() {
      SelectionLayout layout = this.layout;
      int offset = this.offset;
      int lastIndex = this.lastIndex;
      SelectionInfo selection = this.selectionState;
      // Despite the state's name, its value is used as the line index that the word bounds are
      // kept on.
      int targetLine = ((Number) this.sizeState.getValue()).intValue();
      boolean startHandle = selection.isStartHandle();
      boolean crossed = selection.crossStatus() == CrossStatus.CROSSED;
      // The packed long holds the word start in the high 32 bits and the word end in the low 32
      // bits.
      long boundary = layout.textLayout.wordBoundary(offset);
      TextLayout textLayout = layout.textLayout;
      ParagraphSet paragraphs = textLayout.paragraphs;
      int packedDefault = PackedRange.DEFAULT;
      int start = (int) (boundary >> 32);
      int lineCount = paragraphs.lineCount;
      // clamp the word boundaries to the line being selected
      if (paragraphs.lineForOffset(start) != targetLine) {
         // A target line at or past the line count uses the last line.
         if (targetLine >= lineCount) {
            start = textLayout.lineStart(lineCount - 1);
         } else {
            start = textLayout.lineStart(targetLine);
         }
      }
      int end = (int) (boundary & 0xffffffffL);
      if (paragraphs.lineForOffset(end) != targetLine) {
         if (targetLine >= lineCount) {
            end = paragraphs.lineEnd(lineCount - 1, false);
         } else {
            end = paragraphs.lineEnd(targetLine, false);
         }
      }
      // When one bound already equals `lastIndex`, the other bound is chosen, so the anchor always
      // moves.
      if (start == lastIndex) {
         return layout.anchorAt(end);
      }
      if (end == lastIndex) {
         return layout.anchorAt(start);
      }
      // For a word spanning 10 to 15 and offset 12: when `startHandle ^ crossed` is true, 12 > 15
      // is false, so the start is chosen. Otherwise 12 >= 10 is true, so the end is chosen.
      return layout.anchorAt((startHandle ^ crossed ? offset > end : offset >= start) ? end : start);
   }
}
