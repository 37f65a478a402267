/*
 * The offset-mapping range checks of Compose foundation's ValidatingOffsetMapping
 * (validateOriginalToTransformed and validateTransformedToOriginal, private there), written out:
 * each throws IllegalStateException when the mapped offset is outside [0, length].
 */
package unnamed;

public final class SlotChecks {
    private SlotChecks() {
    }

    public static void checkIndex(int transformedOffset, int transformedTextLength, int offset) {
        if (transformedOffset < 0 || transformedOffset > transformedTextLength) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: " + offset
                    + " -> " + transformedOffset + " is not in range of transformed text [0, " + transformedTextLength + ']');
        }
    }

    public static void checkRange(int originalOffset, int originalTextLength, int offset) {
        if (originalOffset < 0 || originalOffset > originalTextLength) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: " + offset
                    + " -> " + originalOffset + " is not in range of original text [0, " + originalTextLength + ']');
        }
    }
}
