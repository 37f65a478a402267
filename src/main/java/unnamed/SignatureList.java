/*
 * A run of signature packets in a message or detached signature, in order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureList;

/**
 * Holds a run of signatures as a fixed array in the order given; fromBc converts each entry of a
 * BouncyCastle list into a PgpSignature at the same index, and size, get and isEmpty read that
 * array directly, so get throws on an index outside 0 to size minus one. Iteration wraps a list
 * view of the array in an ElementIterator.
 */
public final class SignatureList implements Iterable {
    public final PgpSignature[] signatures;

    public SignatureList(PgpSignature[] signatures) {
        this.signatures = signatures;
    }

    public static SignatureList fromBc(PGPSignatureList real) {
        PgpSignature[] signatures = new PgpSignature[real.size()];
        for (int i = 0; i != signatures.length; i++) {
            signatures[i] = PgpSignature.fromBc(real.get(i));
        }
        return new SignatureList(signatures);
    }

    public int size() {
        return signatures.length;
    }

    public PgpSignature get(int index) {
        return signatures[index];
    }

    public boolean isEmpty() {
        return signatures.length == 0;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator(Arrays.asList(signatures).iterator());
    }
}
