/*
 * A measured offset of a popup from its anchor, packed as two ints (x high, y low).
 */
package unnamed;

public final class Measured {
    public final long packedOffset;

    public Measured(long packedOffset) {
        this.packedOffset = packedOffset;
    }
}
