/*
 * The input a packet's body is read from (BouncyCastle's BCPGInputStream role).
 */
package unnamed;

import java.io.InputStream;

public abstract class PacketHeader extends InputStream {
}
