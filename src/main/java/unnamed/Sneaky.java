/*
 * Rethrows a checked exception without declaring it, for stream code whose callers declare no
 * IOException (the same trick the first commit's sneakyThrow helpers use).
 */
package unnamed;

final class Sneaky {
    private Sneaky() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException raise(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
