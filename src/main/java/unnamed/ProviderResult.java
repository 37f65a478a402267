/*
 * Library-internal type the app's copies name: what a ResultProvider provides.
 */
package unnamed;

public interface ProviderResult {
}
