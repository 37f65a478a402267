/*
 * Library-internal tag object the app's copies share as a default, told apart by its kind.
 */
package unnamed;

public final class IndexedFactory {
    public final byte kind;

    public IndexedFactory(byte kind) {
        this.kind = kind;
    }
}
