/*
 * What an overlay acts on; reset returns it to its resting state.
 */
package unnamed;

public interface OverlayTarget {
    void reset();
}
