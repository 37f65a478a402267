/*
 * The type of SnoozeStore.Companion; the store keeps no static state.
 */
package unnamed;

public final class SnoozeStoreCompanion {
}
