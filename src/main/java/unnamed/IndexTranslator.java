/*
 * Maps character offsets between original text and its transformed display (Compose's
 * OffsetMapping): adjustIndex to the transformed text, unmapIndex back.
 */
package unnamed;

public interface IndexTranslator {
    int adjustIndex(int originalIndex);

    int unmapIndex(int transformedIndex);
}
