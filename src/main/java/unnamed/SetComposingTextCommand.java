/*
 * Applies an input-method composing-text edit to a text buffer. The text replaces the active
 * composition, or the selection when there is none, becomes the new composition when it is
 * non-empty, and then the cursor is moved relative to it.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

public final class SetComposingTextCommand implements EditCommand {
   public final AnnotatedString composingText;
   public final int newCursorPosition;

   public SetComposingTextCommand(String text, int newCursorPosition) {
      AnnotatedString lens = new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList());
      this.composingText = lens;
      this.newCursorPosition = newCursorPosition;
   }

   @Override
   public final void applyTo(EditingBuffer buffer) {
      String text = this.composingText.getText();
      int compositionStart = buffer.getCompositionStart$ui_text_release();
      int none = -1;
      // A `compositionStart` of -1 means no composition is active, so the current selection is
      // replaced instead.
      if (compositionStart != -1) {
         buffer.replace$ui_text_release(compositionStart, buffer.getCompositionEnd$ui_text_release(), text);
         // Empty text sets no composition region.
         if (text.length() > 0) {
            buffer.setComposition$ui_text_release(compositionStart, text.length() + compositionStart);
         }
      } else {
         int start = buffer.getSelectionStart$ui_text_release();
         buffer.replace$ui_text_release(start, buffer.getSelectionEnd$ui_text_release(), text);
         if (text.length() > 0) {
            buffer.setComposition$ui_text_release(start, text.length() + start);
         }
      }
      int selectionStart = buffer.getSelectionStart$ui_text_release();
      int selectionEnd = buffer.getSelectionEnd$ui_text_release();
      // When the selection is not collapsed, the base becomes -1, and the target is then usually
      // clamped to 0.
      int cursor = selectionStart == selectionEnd ? selectionEnd : none;
      int position = this.newCursorPosition;
      int target = cursor + position;
      // A positive position counts from after the new text and a zero or negative one from before
      // it. With a collapsed cursor at 8 after inserting "abc", position 1 gives 8 and position 0
      // gives 5.
      if (position > 0) {
         target--;
      } else {
         target -= text.length();
      }
      // The clamp keeps the cursor within 0 and the content length.
      int clamped = Codec.clamp(target, 0, buffer.getLength$ui_text_release());
      buffer.setSelection$ui_text_release(clamped, clamped);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SetComposingTextCommand) {
            String text = this.composingText.getText();
            SetComposingTextCommand that = (SetComposingTextCommand) other;
            if (Coroutines.areEqual(text, that.composingText.getText()) && this.newCursorPosition == that.newCursorPosition) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Combines the text hash and the cursor position in the usual 31-multiplier way, matching
      // `equals`.
      return this.composingText.getText().hashCode() * 31 + this.newCursorPosition;
   }

   @Override
   public final String toString() {
      return "SetComposingTextCommand(text='" + this.composingText.getText() + "', newCursorPosition=" + this.newCursorPosition + ")";
   }
}
