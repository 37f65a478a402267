/*
 * A `Digest` that also reports an int size.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;

public interface Sized extends Digest {
    int size();
}
