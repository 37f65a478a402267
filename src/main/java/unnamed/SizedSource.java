/*
 * Content whose size in bytes is known up front.
 */
package unnamed;

public interface SizedSource {
    int getSize();
}
