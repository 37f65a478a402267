/*
 * Shared empty values: the thread-id map without entries.
 */
package unnamed;

public final class SharedConstants {
    private SharedConstants() {
    }

    public static final ScopedStorage EMPTY_STORAGE = new ScopedStorage(new long[0], new Object[0]);
}
