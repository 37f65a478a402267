/*
 * The type of AccountStore.Companion; the store's constants live on the store itself.
 */
package unnamed;

public final class AccountStoreCompanion {
}
