/*
 * The cipher keyed with a message's session key.
 */
package unnamed;

import org.bouncycastle.crypto.BufferedBlockCipher;

public final class SessionKeyHolder {
    public BufferedBlockCipher params;
}
