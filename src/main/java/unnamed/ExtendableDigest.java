/*
 * A BouncyCastle digest whose running state can be copied out into a new digest (copy) and back in
 * from another one of the same kind (copyIn), which is what Memoable's reset(other) does.
 */
package unnamed;

import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.util.Memoable;

public interface ExtendableDigest extends ExtendedDigest, Memoable {
    @Override
    ExtendableDigest copy();

    void copyIn(ExtendableDigest other);

    @Override
    default void reset(Memoable other) {
        copyIn((ExtendableDigest) other);
    }
}
