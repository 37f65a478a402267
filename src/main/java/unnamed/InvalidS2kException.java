/*
 * An S2K specifier of a type the parser does not know (BouncyCastle's UnsupportedPacketVersion-
 * style IOException).
 */
package unnamed;

import java.io.IOException;

public final class InvalidS2kException extends IOException {
    public InvalidS2kException(String message) {
        super(message);
    }
}
