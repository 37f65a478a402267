/*
 * The companion object of ContactStore; the constants it held were inlined where they are used.
 */
package unnamed;

public final class ContactStoreCompanion {
}
