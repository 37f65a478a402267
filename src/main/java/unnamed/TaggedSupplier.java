/*
 * Supplies a boxed color chosen by kind: kind 0 gives a fixed ARGB color, kind 1 gives the
 * ColorValue default, and any other kind gives null, with one shared instance per kind.
 */
package unnamed;

public final class TaggedSupplier implements ActionCallback {
    public final byte kind;

    public static final TaggedSupplier FIRST = new TaggedSupplier((byte) 0);
    public static final TaggedSupplier SECOND = new TaggedSupplier((byte) 1);
    public static final TaggedSupplier THIRD = new TaggedSupplier((byte) 2);

    public TaggedSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        if (b == 0) {
            return ColorValue.box(Hashing.fromArgb(1308617531));
        } else {
            return b == 1 ? ColorValue.box(ColorValue.defaultValue) : null;
        }
    }
}
