/*
 * The positions where an offset mapping drops characters: first, second and last index.
 */
package unnamed;

public final class MappingBounds {
    public final int firstIndex;
    public final int secondIndex;
    public final int lastIndex;

    public MappingBounds(int firstIndex, int secondIndex, int lastIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.lastIndex = lastIndex;
    }
}
