/*
 * Maps one coordinate through model.u at the centre line of byonNode's size, which N() packs as
 * two ints with the width in the high 32 bits. Mode 0 fixes x at half the width and returns the
 * mapped y; other modes fix y at half the height and return the mapped x. Points travel as two
 * float bit patterns in one long, with x high.
 */
package unnamed;

public final class HalfOffsetTransform
{
    public final byte mode;
    public final u01 source;

    public HalfOffsetTransform(u01 source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    public final float transform(float value, lh1 byonNode, lh1 model) {
        switch (mode) {
            case 0:
                // maps (half the width, value) and returns the y coordinate
                return Float.intBitsToFloat((int) (model.u(byonNode,
                        (long) Float.floatToRawIntBits((int) (byonNode.N() >> 32) / 2.0F) << 32
                        | Float.floatToRawIntBits(value) & 0xffffffffL) & 0xffffffffL));

            default: {
                // maps (value, half the height) and returns the x coordinate
                float halfHeight = (int) (byonNode.N() & 0xffffffffL) / 2.0F;
                return Float.intBitsToFloat((int) (model.u(byonNode,
                        (long) Float.floatToRawIntBits(value) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL) >> 32));
            }
        }
    }
}
