/*
 * Holds one shared Cipher2, built at class load from a DefaultFactory of kind 13.
 */
package unnamed;

public abstract class ParamsHolder {
    public static final Cipher2 DEFAULT;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 13);
        DEFAULT = new Cipher2(factory);
    }
}
