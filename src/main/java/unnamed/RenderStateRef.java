/*
 * Library-internal reference to a render state the app's copies hold.
 */
package unnamed;

public interface RenderStateRef {
}
