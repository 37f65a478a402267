/*
 * A selection: its start (a) and end (b) anchors, each a selectable and an offset in its text.
 */
package unnamed;

public final class l43 {
    public final Anchor a;
    public final Anchor b;

    public l43(Anchor a, Anchor b) {
        this.a = a;
        this.b = b;
    }

    /** One end of a selection: the selectable's id and the offset (b). */
    public static final class Anchor {
        public final long selectableId;
        public final int b;

        public Anchor(long selectableId, int b) {
            this.selectableId = selectableId;
            this.b = b;
        }
    }
}
