/*
 * Outcome that adds a stored value and an int kind to the index passed up.
 */
package unnamed;

public final class IndexedEntry extends Outcome {
   public final Object value;
   public final int kind;

   public IndexedEntry(int kind, int index, Object value) {
      super(index);
      this.value = value;
      this.kind = kind;
   }
}
