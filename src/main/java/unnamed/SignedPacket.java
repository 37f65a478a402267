/*
 * The one-pass signatures in front of a signed message's data, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPOnePassSignatureList;

public final class SignedPacket implements Iterable {
    public final ArrayList signatures = new ArrayList();

    public SignedPacket(PGPOnePassSignatureList real) {
        for (int i = 0; i != real.size(); i++) {
            signatures.add(new OnePassSignature(real.get(i)));
        }
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator(signatures.iterator());
    }
}
