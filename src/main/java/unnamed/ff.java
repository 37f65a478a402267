/*
 * A range of an annotated text being built: the item it carries, where it starts and where it ends
 * (Integer.MIN_VALUE while still open).
 */
package unnamed;

public final class ff {
    public final Object item;
    public final int start;
    public int end;

    // Bit 2 of defaults leaves end open, bit 3 drops the tag.
    public ff(Object item, int start, int end, int defaults) {
        this.item = item;
        this.start = start;
        this.end = (defaults & 4) != 0 ? Integer.MIN_VALUE : end;
    }
}
