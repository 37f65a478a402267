/*
 * One key ring of the PGP key store (KeyRing): the ring and what the app shows and decides about
 * it. It is the store's ParsedPair (first = info, second = ring).
 */
package unnamed;

public final class StoredKey extends ParsedPair {
    public final KeyInfo info;
    public final ParsedValue ring;

    public StoredKey(KeyInfo info, ParsedValue ring) {
        this.info = info;
        this.ring = ring;
        this.first = info;
        this.second = ring;
    }

    /** The entry for ring, with its KeyInfo read from the ring. */
    public static StoredKey of(ParsedValue ring) {
        return new StoredKey(new KeyInfo(PgpUtil.getKeyInfo(ring)), ring);
    }

    @Override
    public String toString() {
        return "StoredKey(" + info + ")";
    }
}
