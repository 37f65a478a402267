/*
 * Mutable holder implementing `PrecompData` with a `PrecompTable`, a `Point` and an int count.
 */
package unnamed;

import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;

public final class Slot3 implements PreCompInfo {
    public ECLookupTable session;
    public ECPoint connection;
    public int count;
}
