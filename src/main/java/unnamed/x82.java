/*
 * Maps offsets in the original text to offsets in the displayed (transformed) text (r); the
 * identity when nothing is transformed.
 */
package unnamed;

public class x82 {
    public int r(int offset) {
        return offset;
    }
}
