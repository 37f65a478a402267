/*
 * Library-internal render options the app's copies hold.
 */
package unnamed;

public interface RenderOptions {
}
