/*
 * A secret subkey packet (tag 7).
 */
package unnamed;

public final class SecretSubkeyPacket extends SecretKeyPacket {
    protected SecretSubkeyPacket(org.bouncycastle.bcpg.SecretKeyPacket real) {
        super(real);
    }
}
