/*
 * Selects the signing keys of a ring at a time.
 */
package unnamed;

public final class KeyFilterTwo extends KeyFilter {
    public final byte kind;

    public KeyFilterTwo(byte kind) {
        this.kind = kind;
        this.flags = new int[]{2};
    }
}
