/*
 * Channel element helpers: b unwraps the result of a receive attempt, null when it failed or the
 * channel is closed.
 */
package unnamed;

public final class qu {
    private qu() {
    }

    public static Object b(Object result) {
        return result instanceof yq.Failed ? null : result;
    }
}
