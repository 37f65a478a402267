/*
 * Library-internal condition the app's copies implement: isMet tells whether it holds now.
 */
package unnamed;

public interface Check {
    boolean isMet();
}
