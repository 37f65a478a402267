/*
 * The encrypted data of a message when it is integrity protected (a SEIPD packet, version 1 with
 * its modification detection code or version 2 with AEAD).
 */
package unnamed;

import org.bouncycastle.bcpg.InputStreamPacket;

public final class IntegrityProtectedPacket {
    public final InputStreamPacket real;

    public IntegrityProtectedPacket(InputStreamPacket real) {
        this.real = real;
    }
}
