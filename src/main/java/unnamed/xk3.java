/*
 * Provides the current text context menu (data).
 */
package unnamed;

public interface xk3 {
    wk3 data();
}
