/*
 * A progress value read on demand (the pull fraction of a refresh indicator).
 */
package unnamed;

public interface od {
    Object d();
}
