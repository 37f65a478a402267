/*
 * Something marked for refresh: update brings it up to date.
 */
package unnamed;

public interface Tag {
    void update();
}
