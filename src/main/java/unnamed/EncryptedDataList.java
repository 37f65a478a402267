/*
 * The encrypted part of a message: its public-key encrypted session keys (packets), in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;

/**
 * Wraps a BouncyCastle encrypted data list and keeps only its public-key encrypted entries, each
 * as EncryptedSessionData in the original order. Iteration walks this filtered list, not real.
 */
public final class EncryptedDataList implements Iterable {
    public final PGPEncryptedDataList real;
    public final ArrayList packets = new ArrayList();

    public EncryptedDataList(PGPEncryptedDataList real) {
        this.real = real;
        for (Iterator it = real.iterator(); it.hasNext(); ) {
            PGPEncryptedData data = (PGPEncryptedData) it.next();
            // Entries of any other kind, such as password-based ones, are skipped, so a message
            // without public-key entries iterates as empty.
            if (data instanceof PGPPublicKeyEncryptedData) {
                packets.add(new EncryptedSessionData((PGPPublicKeyEncryptedData) data));
            }
        }
    }

    @Override
    public Iterator iterator() {
        return packets.iterator();
    }
}
