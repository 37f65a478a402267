/*
 * A `Digest` that also reports an int size.
 */
package unnamed;

public interface Sized extends Digest {
    int size();
}
