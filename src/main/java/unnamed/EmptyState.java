/*
 * Shared single instance of a b70 subtype that adds no state.
 */
package unnamed;

public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();
}
