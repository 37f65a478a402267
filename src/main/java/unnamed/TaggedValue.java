/*
 * A value holder whose tag says what the payload is. Tag 0: one FloatSpec used for every
 * dimension of a vector animation (so the holder serves as PerDimensionSpecs). Tag 4: the end
 * values of a one-time signature key's hash chains (byte[][], one array per chain).
 */
package unnamed;

public final class TaggedValue implements PerDimensionSpecs {
    public final byte tag;
    public Object payload;

    public TaggedValue(byte tag) {
        this.tag = tag;
    }

    @Override
    public FloatSpec get(int index) {
        switch (tag) {
            case 0:
                return (FloatSpec) payload;
            default:
                throw new IllegalStateException("Tag " + tag + " holds no animation specs");
        }
    }
}
