/*
 * Keeps one shared DEFAULT instance of this Nat subtype, built by passing the byte 11 to Nat's
 * constructor.
 */
package unnamed;

public final class StatusConstant extends Nat {
    public static final StatusConstant DEFAULT;

    public StatusConstant(final byte b) {
        super(b);
    }

    static {
        DEFAULT = new StatusConstant((byte)11);
    }
}
