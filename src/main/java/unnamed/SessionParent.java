/*
 * Library-internal owner a session reports as its parent (SessionWrapper.getParent).
 */
package unnamed;

public interface SessionParent {
}
