/*
 * A keyed node that always reports the shared DEFAULT_VALUE marker as its value, whatever its
 * owner is.
 */
package unnamed;

public final class DefaultHolder extends Iterator2 implements KeyedNode {
    public static final EmptyMarker DEFAULT_VALUE = new EmptyMarker((byte) 23);
    public NodeOwner owner;

    @Override
    public final Object getValue() {
        return DEFAULT_VALUE;
    }
}
